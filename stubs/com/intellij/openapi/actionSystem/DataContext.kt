// Host IDE stand-in.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.vfs.VirtualFile

class DataContext(private val data: Map<DataKey<*>, Any>) {
  @Suppress("UNCHECKED_CAST")
  fun <T> getData(key: DataKey<T>) = data[key] as T?
}

/**
 * Keys here have no name, so each instance is its own key; the platform's DataKey.create returns
 * one shared key per name.
 */
class DataKey<T>

object CommonDataKeys {
  val VIRTUAL_FILE = DataKey<VirtualFile>()
}
