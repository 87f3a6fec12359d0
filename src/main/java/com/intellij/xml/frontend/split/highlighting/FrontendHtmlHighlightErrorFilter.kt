package com.intellij.xml.frontend.split.highlighting

import com.intellij.codeInsight.highlighting.HighlightErrorFilter
import com.intellij.idea.AppModeAssertions
import com.intellij.psi.PsiErrorElement
import com.intellij.psi.impl.source.xml.XmlFileImpl

/**
 * Client-side [HighlightErrorFilter] for XML-based files, which are handled on the frontend
 * (see [FrontendHtmlXmlHighlightingSuppressor]).
 *
 * On the frontend, error elements inside [XmlFileImpl] files are not highlighted.
 */
internal class FrontendHtmlHighlightErrorFilter : HighlightErrorFilter() {
  override fun shouldHighlightErrorElement(element: PsiErrorElement): Boolean {
    val psiFile = element.containingFile
    // Only XmlFileImpl files are filtered, and only in frontend mode. Errors in any other file, or
    // outside frontend mode, stay highlighted.
    if (psiFile is XmlFileImpl) return !AppModeAssertions.isFrontend()
    return true
  }
}
