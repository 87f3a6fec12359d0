// Host IDE stand-in.
package com.intellij.idea

object AppModeAssertions {
  /** True unless -Dsplit.frontend=false. */
  fun isFrontend() = System.getProperty("split.frontend") != "false"
}
