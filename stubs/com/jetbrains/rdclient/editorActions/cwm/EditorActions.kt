// Host IDE stand-in.
package com.jetbrains.rdclient.editorActions.cwm

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileTypes.FileType
import com.jetbrains.rd.ide.model.ActionCallStrategyKind

class ActionCallStrategyInfoSet(val fileTypes: Set<FileType>, val kind: ActionCallStrategyKind, val actionIds: Array<String>)

abstract class BaseFrontendEditorActionHandlerStrategyCustomizer {
  abstract fun getCallStrategyInfo(
    actionId: String, editor: Editor, caret: Caret?, dataContext: DataContext, fileType: FileType?,
  ): ActionCallStrategyInfoSet

  open fun getCustomStrategy(
    actionId: String, editor: Editor, caret: Caret?, dataContext: DataContext, fileType: FileType?,
  ): ActionCallStrategyKind? {
    val info = getCallStrategyInfo(actionId, editor, caret, dataContext, fileType)
    return if (actionId in info.actionIds && fileType in info.fileTypes) info.kind else null
  }
}
