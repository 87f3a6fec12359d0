// Host IDE stand-in.
package com.intellij.psi

interface PsiElement {
  val containingFile: PsiFile
}

open class PsiFile : PsiElement {
  override val containingFile get() = this
}

class PsiErrorElement(override val containingFile: PsiFile) : PsiElement

interface PsiReference
