// Host IDE stand-in.
package com.intellij.openapi.extensions

class ExtensionNotApplicableException private constructor() : RuntimeException() {
  companion object { fun create() = ExtensionNotApplicableException() }
}
