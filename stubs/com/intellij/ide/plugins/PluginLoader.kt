// Host IDE stand-in: its loading of a module descriptor.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.ExtensionNotApplicableException
import com.intellij.openapi.util.registry.Registry
import java.lang.reflect.InvocationTargetException
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/** Declares the module's registry keys, then creates what it registers, leaving out not-applicable extensions. */
class PluginLoader {
  val extensions = ArrayList<Any>()
  val services = HashMap<String, Any>()

  init {
    val nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(javaClass.getResourceAsStream("/META-INF/plugin.xml")).getElementsByTagName("*")
    val elements = (0 until nodes.length).map { nodes.item(it) as Element }
    for (e in elements) if (e.hasAttribute("key")) Registry.declare(e.getAttribute("key"), e.getAttribute("defaultValue").toBoolean())
    for (e in elements) {
      try {
        // Unlike the IDE, which files extensions by extension point name, this takes every element
        // with an implementation attribute, whatever its tag.
        if (e.hasAttribute("implementation")) extensions += create(e.getAttribute("implementation"))
        if (e.hasAttribute("serviceInterface")) services[e.getAttribute("serviceInterface")] = create(e.getAttribute("serviceImplementation"))
      } catch (x: InvocationTargetException) {
        if (x.cause !is ExtensionNotApplicableException) throw x
      }
    }
  }

  private fun create(className: String) = Class.forName(className).getDeclaredConstructor().newInstance()

  inline fun <reified T> getExtensions() = extensions.filterIsInstance<T>()

  inline fun <reified T> getService() = services[T::class.java.name] as T
}
