// Host IDE stand-in.
package com.jetbrains.rdclient.actions.base

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.fileTypes.FileType

abstract class FrontendSpeculativeActionCallStrategyCustomization {
  abstract fun getFileTypes(): Set<FileType>

  open fun isAvailable(dataContext: DataContext, fileType: FileType?): Boolean = fileType in getFileTypes()
}
