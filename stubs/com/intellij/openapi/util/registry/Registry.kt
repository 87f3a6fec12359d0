// Host IDE stand-in.
package com.intellij.openapi.util.registry

object Registry {
  private val defaults = HashMap<String, Boolean>()

  fun declare(key: String, defaultValue: Boolean) = defaults.put(key, defaultValue)

  fun `is`(key: String): Boolean =
    System.getProperty(key)?.toBoolean() ?: defaults[key] ?: error("Registry key $key is not declared")
}
