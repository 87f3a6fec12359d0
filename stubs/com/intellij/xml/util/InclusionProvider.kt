// Host IDE stand-in.
package com.intellij.xml.util

import com.intellij.psi.PsiElement
import com.intellij.psi.xml.XmlTag

interface InclusionProvider {
  fun getIncludedTags(xincludeTag: XmlTag): Array<PsiElement>

  fun shouldProcessIncludesNow(): Boolean
}
