// Host IDE stand-in.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile

object FileDocumentManager {
  private val files = HashMap<Document, VirtualFile>()

  fun getInstance() = this

  /**
   * New Document per call; the IDE reuses one per file.
   */
  fun getDocument(file: VirtualFile) = Document().also { files[it] = file }

  fun getFile(document: Document): VirtualFile? = files[document]
}
