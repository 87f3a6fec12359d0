/*
 * Loads the module's descriptor through PluginLoader and, for each named file, prints what its
 * registered extensions and services answer: whether parse errors are highlighted, what inclusion
 * and reference resolution return, which attribute ids are suppressed, which speculative-call
 * customizations are available and which strategy each action id gets. Arguments are first split
 * into lists by flag. Each file then gets a VirtualFile, an optional language substitution, a
 * Document and a PSI object, and every query below reads those same objects. The substitution is
 * set first, because it is stored against that VirtualFile object, which the document is then
 * registered to.
 */
package example

import com.intellij.codeInsight.highlighting.HighlightErrorFilter
import com.intellij.ide.highlighter.*
import com.intellij.ide.plugins.PluginLoader
import com.intellij.openapi.actionSystem.*
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.frontend.split.lang.FrontendLanguageSubstitutionHolder
import com.intellij.psi.*
import com.intellij.psi.impl.source.resolve.XmlResolveReferenceSupport
import com.intellij.psi.impl.source.xml.XmlFileImpl
import com.intellij.psi.xml.*
import com.intellij.xml.util.InclusionProvider
import com.jetbrains.codeWithMe.model.SyntaxHighlighterModel
import com.jetbrains.rd.ide.model.*
import com.jetbrains.rdclient.actions.base.FrontendSpeculativeActionCallStrategyCustomization
import com.jetbrains.rdclient.daemon.FrontendHighlighterSuppressionHandler
import com.jetbrains.rdclient.editorActions.cwm.BaseFrontendEditorActionHandlerStrategyCustomizer

/** The host, run on the files, attribute ids and action ids in [args] as the README shows. */
fun main(args: Array<String>) {
  // Maps each flag to the values after it. A flag with no values gets no entry, which the
  // orEmpty() calls turn into an empty list.
  val lists = HashMap<String, MutableList<String>>()
  var list = "--files"
  // Values before any flag count as files, so `a.xml --ids IJ.XML_TAG` gives files [a.xml] and ids
  // [IJ.XML_TAG]. An unknown flag such as --foo collects its values where nothing reads them.
  for (arg in args) if (arg.startsWith("--")) list = arg else lists.getOrPut(list) { mutableListOf() } += arg
  // Construction creates every extension and service at once, and the two services are shared by
  // all files.
  val plugin = PluginLoader()
  val inclusion = plugin.getService<InclusionProvider>()
  val resolve = plugin.getService<XmlResolveReferenceSupport>()

  for (arg in lists["--files"].orEmpty()) {
    // A trailing =Language, as in b.html=Vue, is cut from the name and recorded as the
    // substitution; without '=' the whole argument is the name.
    val file = VirtualFile(arg.substringBefore('='))
    if ('=' in arg) FrontendLanguageSubstitutionHolder.getInstance().setLanguageSubstitution(file, arg.substringAfter('='))
    // The document is registered against this exact file object, so code given only the document
    // can reach the file.
    val document = FileDocumentManager.getInstance().getDocument(file)
    val xmlTypes = setOf(XmlFileType.INSTANCE, DTDFileType.INSTANCE, XHtmlFileType.INSTANCE, HtmlFileType.INSTANCE)
    // Only the four XML-family types get an XmlFileImpl: a.xml or d.html yields XML PSI, a.txt a
    // plain PsiFile.
    val psi = if (file.fileType in xmlTypes) XmlFileImpl() else PsiFile()
    val tag = object : XmlTag { override val containingFile = psi }
    // all() is true on an empty list, so with no filter registered errors count as highlighted;
    // one false answer hides them.
    val highlighted = plugin.getExtensions<HighlightErrorFilter>().all { it.shouldHighlightErrorElement(PsiErrorElement(psi)) }
    val resolved = listOf(resolve.resolveReference(object : PsiReference {}), resolve.resolveReference(object : XmlEntityRef {}, psi),
                          resolve.resolveSchemaTypeOrElementOrAttributeReference(tag))
    println("$arg: parse error highlighted $highlighted, included tags ${inclusion.getIncludedTags(tag).size}, " +
            "process includes now ${inclusion.shouldProcessIncludesNow()}, resolved $resolved")
    // Each id is tried as a syntax model and as a custom-style model, printing e.g. [true, false].
    // any() gives false when no handler is registered.
    for (id in lists["--ids"].orEmpty()) {
      val suppressed = listOf(::SyntaxHighlighterModel, ::CustomStyleHighlighterModel).map { model ->
        plugin.getExtensions<FrontendHighlighterSuppressionHandler>().any { it.shouldSuppress(model(HighlighterProperties(id)), document) }
      }
      println("  $id suppressed as syntax, custom-style: $suppressed")
    }
    val context = DataContext(mapOf(CommonDataKeys.VIRTUAL_FILE to file))
    for (customization in plugin.getExtensions<FrontendSpeculativeActionCallStrategyCustomization>()) {
      // Customizations that don't list this file type are skipped, not printed as unavailable.
      if (file.fileType in customization.getFileTypes()) {
        println("  ${customization.javaClass.simpleName} available ${customization.isAvailable(context, file.fileType)}")
      }
    }
    for (action in lists["--actions"].orEmpty()) {
      // The first customizer returning a strategy wins. No caret is passed, and "none" is printed
      // when no customizer claims the action.
      val kind = plugin.getExtensions<BaseFrontendEditorActionHandlerStrategyCustomizer>()
        .firstNotNullOfOrNull { it.getCustomStrategy(action, Editor(document), null, context, file.fileType) }
      println("  $action: ${kind ?: "none"}")
    }
  }
}
