/*
 * Decides, for each backend highlighter shown on the frontend, whether to hide it. It maps the
 * document to its file and keeps highlighters for anything other than plain XML, DTD, XHTML or
 * HTML files without a language substitution. Only syntax or custom-style highlighters whose
 * attribute id has the XML or HTML prefix are suppressed, each prefix behind its own registry
 * flag.
 */
package com.intellij.xml.frontend.split.highlighting

import com.intellij.ide.highlighter.DTDFileType
import com.intellij.ide.highlighter.HtmlFileType
import com.intellij.ide.highlighter.XHtmlFileType
import com.intellij.ide.highlighter.XmlFileType
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.platform.frontend.split.lang.FrontendLanguageSubstitutionHolder
import com.intellij.xml.frontend.split.XmlFrontendRegistry
import com.jetbrains.codeWithMe.model.SyntaxHighlighterModel
import com.jetbrains.rd.ide.model.CustomStyleHighlighterModel
import com.jetbrains.rd.ide.model.HighlighterModel
import com.jetbrains.rdclient.daemon.FrontendHighlighterSuppressionHandler

/**
 * Suppresses backend-driven HTML/XML syntax-level highlighting for XML, DTD, XHTML and HTML files
 * that have no language substitution.
 */
class FrontendHtmlXmlHighlightingSuppressor : FrontendHighlighterSuppressionHandler {
  override fun shouldSuppress(highlighterModel: HighlighterModel, document: Document): Boolean {
    // A document with no backing file is never suppressed.
    val file = FileDocumentManager.getInstance().getFile(document) ?: return false
    if (file.fileType !in setOf(XmlFileType.INSTANCE, DTDFileType.INSTANCE, XHtmlFileType.INSTANCE, HtmlFileType.INSTANCE)) return false

    // Files with a language substitution keep all backend highlighters.
    if (FrontendLanguageSubstitutionHolder.getInstance().getLanguageSubstitution(file) != null) return false

    // Other highlighter model types pass through even when their attribute id starts with the
    // prefix.
    if (XmlFrontendRegistry.areXmlSuppressionsEnabled &&
        (highlighterModel is SyntaxHighlighterModel || highlighterModel is CustomStyleHighlighterModel) &&
        highlighterModel.properties.attributeId.startsWith("IJ.XML_")) {
      return true
    }

    if (XmlFrontendRegistry.areHtmlSuppressionsEnabled &&
        (highlighterModel is SyntaxHighlighterModel || highlighterModel is CustomStyleHighlighterModel) &&
        highlighterModel.properties.attributeId.startsWith("IJ.HTML_")) {
      return true
    }

    // The file-type set check does not limit the prefixes, so an HTML_ id in an XML file is also
    // suppressed when the HTML flag is on.
    return false
  }
}
