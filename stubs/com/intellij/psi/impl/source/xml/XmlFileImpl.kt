// Host IDE stand-in.
package com.intellij.psi.impl.source.xml

import com.intellij.psi.PsiFile

class XmlFileImpl : PsiFile()
