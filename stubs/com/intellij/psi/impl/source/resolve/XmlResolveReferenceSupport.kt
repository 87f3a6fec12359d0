// Host IDE stand-in.
package com.intellij.psi.impl.source.resolve

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiReference
import com.intellij.psi.xml.XmlEntityDecl
import com.intellij.psi.xml.XmlEntityRef

interface XmlResolveReferenceSupport {
  fun resolveReference(reference: PsiReference?): PsiElement?

  fun resolveReference(ref: XmlEntityRef, targetFile: PsiFile?): XmlEntityDecl?

  fun resolveSchemaTypeOrElementOrAttributeReference(element: PsiElement): PsiElement?
}
