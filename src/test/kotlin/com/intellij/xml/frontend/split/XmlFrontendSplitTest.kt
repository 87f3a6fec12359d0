/*
 * Tests that load the module through PluginLoader and check each registered extension and service
 * against files named by extension, optional language substitutions and the XML and HTML flags.
 * The helpers make fresh VirtualFile and Document objects on every call, so a substitution applies
 * only to the document built with it. Flags are system properties that one extension instance
 * reads again on later calls, and clearProperties removes them after every test so the declared
 * defaults apply again.
 */
package com.intellij.xml.frontend.split

import com.intellij.codeInsight.highlighting.HighlightErrorFilter
import com.intellij.ide.plugins.PluginLoader
import com.intellij.openapi.actionSystem.*
import com.intellij.openapi.editor.*
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.frontend.split.lang.FrontendLanguageSubstitutionHolder
import com.intellij.psi.*
import com.intellij.psi.impl.source.resolve.XmlResolveReferenceSupport
import com.intellij.psi.impl.source.xml.XmlFileImpl
import com.intellij.psi.xml.*
import com.intellij.xml.frontend.split.actions.*
import com.intellij.xml.util.InclusionProvider
import com.jetbrains.codeWithMe.model.SyntaxHighlighterModel
import com.jetbrains.rd.ide.model.*
import com.jetbrains.rdclient.daemon.FrontendHighlighterSuppressionHandler
import com.jetbrains.rdclient.editorActions.cwm.BaseFrontendEditorActionHandlerStrategyCustomizer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/**
 * Property names matching registry keys; Registry.is prefers a set property over the declared
 * default.
 */
private const val XML = "xml.frontend.split.enable.suppressions"
private const val HTML = "html.frontend.split.enable.suppressions"

/** Each job of the module, as the host loads it from the module descriptor. */
class XmlFrontendSplitTest {
  /**
   * JUnit Jupiter makes a new instance per test method by default, so each test loads the plugin
   * afresh.
   */
  private val plugin = PluginLoader()

  /**
   * split.frontend is the property AppModeAssertions.isFrontend reads.
   */
  @AfterEach
  fun clearProperties() = listOf(XML, HTML, "split.frontend").forEach { System.clearProperty(it) }

  private fun file(name: String, language: String? = null) = VirtualFile(name).also {
    if (language != null) FrontendLanguageSubstitutionHolder.getInstance().setLanguageSubstitution(it, language)
  }

  private fun document(name: String, language: String? = null) = FileDocumentManager.getInstance().getDocument(file(name, language))

  /**
   * The file type comes from a new file of the same name and never carries a substitution; only
   * the document argument can. The context is empty and the caret null.
   */
  private fun BaseFrontendEditorActionHandlerStrategyCustomizer.strategy(action: String, name: String, document: Document = document(name)) =
    getCustomStrategy(action, Editor(document), null, DataContext(mapOf()), file(name).fileType)

  @Test
  fun `suppresses backend XML and HTML syntax highlighting`() {
    // single() fails unless exactly one handler is registered.
    val suppressor = plugin.getExtensions<FrontendHighlighterSuppressionHandler>().single()
    fun suppressed(id: String, document: Document = document("a.xml")) = suppressor.shouldSuppress(SyntaxHighlighterModel(HighlighterProperties(id)), document)
    val customStyle = CustomStyleHighlighterModel(HighlighterProperties("IJ.HTML_TAG"))
    for (name in listOf("b.dtd", "c.xhtml", "d.html")) assertTrue(suppressor.shouldSuppress(customStyle, document(name)))
    // A base HighlighterModel, neither syntax nor custom-style, is expected unsuppressed even for
    // an XML tag in a.xml.
    assertFalse(suppressor.shouldSuppress(HighlighterModel(HighlighterProperties("IJ.XML_TAG")), document("a.xml")))
    // Also unsuppressed: a non-XML id, a .txt document, and a bare Document() that was never
    // registered and so has no file.
    assertFalse(suppressed("IJ.JS_KEYWORD") || suppressed("IJ.XML_TAG", document("a.txt")) || suppressed("IJ.XML_TAG", Document()))
    // A Vue substitution on the file turns suppression off.
    assertFalse(suppressed("IJ.XML_TAG", document("a.xml", "Vue")))
    // With XML off, XML ids are unsuppressed while HTML ids stay suppressed. Later, XML is set
    // back to true, not cleared, so only HTML is off for the last check.
    System.setProperty(XML, "false")
    assertTrue(!suppressed("IJ.XML_TAG") && suppressed("IJ.HTML_TAG"))
    System.setProperty(XML, "true")
    System.setProperty(HTML, "false")
    assertTrue(suppressed("IJ.XML_TAG") && !suppressed("IJ.HTML_TAG"))
  }

  @Test
  fun `hides parse errors in XML files on the frontend only`() {
    val filter = plugin.getExtensions<HighlightErrorFilter>().single()
    // The error sits in an XmlFileImpl, whereas one in a plain PsiFile stays highlighted.
    val xmlError = PsiErrorElement(XmlFileImpl())
    assertFalse(filter.shouldHighlightErrorElement(xmlError))
    assertTrue(filter.shouldHighlightErrorElement(PsiErrorElement(PsiFile())))
    // With split.frontend=false, XML parse errors are expected to be highlighted again.
    System.setProperty("split.frontend", "false")
    assertTrue(filter.shouldHighlightErrorElement(xmlError))
  }

  @Test
  fun `offers speculative backend calls in HTML files`() {
    val html = plugin.getExtensions<HtmlBackendActionCustomization>().single()
    // Every file goes under the one VIRTUAL_FILE key, so the last wins and no files give an empty
    // context. The file type is null, so only the context decides.
    fun available(vararg files: VirtualFile) = html.isAvailable(DataContext(files.associateBy { CommonDataKeys.VIRTUAL_FILE }), null)
    assertTrue(available(file("a.html")))
    assertFalse(available() || available(file("b.html", "Vue")))
    System.setProperty(HTML, "false")
    assertFalse(available(file("a.html")))
  }

  @Test
  fun `offers speculative backend calls in XML, DTD and XHTML files`() {
    val xml = plugin.getExtensions<XmlBackendActionCustomization>().single()
    // Here the context is empty and only the file type decides.
    fun available(name: String) = xml.isAvailable(DataContext(mapOf()), file(name).fileType)
    assertTrue(available("a.xml") && available("b.dtd") && available("c.xhtml"))
    assertFalse(available("d.html"))
    System.setProperty(XML, "false")
    assertFalse(available("a.xml"))
  }

  @Test
  fun `runs HTML editor actions frontend-first`() {
    val html = plugin.getExtensions<HtmlEditorActionCustomizer>().single()
    assertEquals(ActionCallStrategyKind.FrontendFirst, html.strategy("MoveElementRight", "a.html"))
    // The elvis chain needs both to be null: an action not listed, and a listed one whose document
    // has a Vue substitution.
    assertNull(html.strategy("EditorCopy", "a.html") ?: html.strategy("EditorMatchBrace", "a.html", document("a.html", "Vue")))
    assertNull(html.strategy("EditorMatchBrace", "a.html", Document()))
    System.setProperty(XML, "false")
    // A new loader is needed because the flag is checked at creation. PluginLoader drops an
    // extension only on ExtensionNotApplicableException, so with XML off the HTML customizer's
    // constructor threw it.
    assertTrue(PluginLoader().getExtensions<HtmlEditorActionCustomizer>().isEmpty())
  }

  @Test
  fun `runs XML editor actions frontend-first`() {
    val xml = plugin.getExtensions<XmlEditorActionCustomizer>().single()
    for (name in listOf("a.xml", "b.dtd", "c.xhtml")) assertEquals(ActionCallStrategyKind.FrontendFirst, xml.strategy("EditorSelectWord", name))
    // HTML files and EditorCopy are both outside this customizer.
    assertNull(xml.strategy("EditorSelectWord", "a.html") ?: xml.strategy("EditorCopy", "a.xml"))
  }

  @Test
  fun `reads the flags on each access`() {
    // With no property the XML flag is on; setting it flips the next read, so nothing is cached.
    assertTrue(XmlFrontendRegistry.areXmlSuppressionsEnabled)
    System.setProperty(XML, "false")
    assertFalse(XmlFrontendRegistry.areXmlSuppressionsEnabled)
  }

  @Test
  fun `resolves no includes and no references`() {
    val inclusion = plugin.getService<InclusionProvider>()
    val resolve = plugin.getService<XmlResolveReferenceSupport>()
    val tag = object : XmlTag { override val containingFile = XmlFileImpl() }
    // The services are expected inert: no included tags, processing allowed now, and every resolve
    // null, even with a null target file.
    assertTrue(inclusion.getIncludedTags(tag).isEmpty() && inclusion.shouldProcessIncludesNow())
    assertNull(resolve.resolveReference(object : PsiReference {}) ?: resolve.resolveSchemaTypeOrElementOrAttributeReference(tag))
    assertNull(resolve.resolveReference(object : XmlEntityRef {}, null))
  }
}
