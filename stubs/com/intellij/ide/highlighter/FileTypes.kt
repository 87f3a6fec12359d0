// Host IDE stand-in.
package com.intellij.ide.highlighter

import com.intellij.openapi.fileTypes.FileType

enum class XmlFileType : FileType { INSTANCE }

enum class DTDFileType : FileType { INSTANCE }

enum class XHtmlFileType : FileType { INSTANCE }

enum class HtmlFileType : FileType { INSTANCE }
