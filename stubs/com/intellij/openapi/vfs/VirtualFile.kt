// Host IDE stand-in.
package com.intellij.openapi.vfs

import com.intellij.ide.highlighter.DTDFileType
import com.intellij.ide.highlighter.HtmlFileType
import com.intellij.ide.highlighter.XHtmlFileType
import com.intellij.ide.highlighter.XmlFileType
import com.intellij.openapi.fileTypes.FileType

/**
 * Each instance is its own file; the IDE gives one per path.
 */
class VirtualFile(name: String) {
  val fileType: FileType = when (name.substringAfterLast('.', "").lowercase()) {
    "xml" -> XmlFileType.INSTANCE
    "dtd" -> DTDFileType.INSTANCE
    "xhtml" -> XHtmlFileType.INSTANCE
    "html", "htm" -> HtmlFileType.INSTANCE
    else -> object : FileType {}
  }
}
