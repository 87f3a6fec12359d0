/*
 * Answers every xinclude lookup with an empty element array and reports that includes may be
 * processed right away.
 */
package com.intellij.xml.frontend.split

import com.intellij.psi.PsiElement
import com.intellij.psi.xml.XmlTag
import com.intellij.xml.util.InclusionProvider

internal class DummyInclusionProvider : InclusionProvider {
  override fun getIncludedTags(xincludeTag: XmlTag): Array<PsiElement> = emptyArray()

  override fun shouldProcessIncludesNow(): Boolean = true

}
