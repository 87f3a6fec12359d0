/*
 * Implements XmlResolveReferenceSupport with all three resolve methods returning null, so plain
 * references, entity references and schema type, element or attribute references all come back
 * unresolved.
 */
package com.intellij.xml.frontend.split

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiReference
import com.intellij.psi.impl.source.resolve.XmlResolveReferenceSupport
import com.intellij.psi.xml.XmlEntityDecl
import com.intellij.psi.xml.XmlEntityRef

internal class DummyXmlResolveReferenceSupport : XmlResolveReferenceSupport {
  override fun resolveReference(reference: PsiReference?): PsiElement? {
    return null
  }

  override fun resolveReference(ref: XmlEntityRef, targetFile: PsiFile?): XmlEntityDecl? {
    return null
  }

  override fun resolveSchemaTypeOrElementOrAttributeReference(element: PsiElement): PsiElement? {
    return null
  }

}
