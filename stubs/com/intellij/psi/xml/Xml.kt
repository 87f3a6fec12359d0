// Host IDE stand-in.
package com.intellij.psi.xml

import com.intellij.psi.PsiElement

interface XmlTag : PsiElement

interface XmlEntityRef

interface XmlEntityDecl
