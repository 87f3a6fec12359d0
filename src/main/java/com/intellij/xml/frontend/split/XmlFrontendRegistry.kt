/*
 * Exposes two read-only flags, one for XML and one for HTML, each read from its own registry key
 * on every access rather than cached.
 */
package com.intellij.xml.frontend.split

import com.intellij.openapi.util.registry.Registry

object XmlFrontendRegistry {
  private val xmlEnableSuppressionsKey = "xml.frontend.split.enable.suppressions"
  val areXmlSuppressionsEnabled: Boolean
    get() = Registry.`is`(xmlEnableSuppressionsKey)

  private val htmlEnableSuppressionsKey = "html.frontend.split.enable.suppressions"
  val areHtmlSuppressionsEnabled: Boolean
    get() = Registry.`is`(htmlEnableSuppressionsKey)
}
