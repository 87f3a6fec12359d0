// Host IDE stand-in.
package com.intellij.platform.frontend.split.lang

import com.intellij.openapi.vfs.VirtualFile

object FrontendLanguageSubstitutionHolder {
  private val languages = HashMap<VirtualFile, String>()

  fun getInstance() = this

  fun setLanguageSubstitution(file: VirtualFile, language: String) = languages.put(file, language)

  fun getLanguageSubstitution(file: VirtualFile) = languages[file]
}
