/*
 * Declares brace matching, word selection and statement or element moves as frontend-first editor
 * actions for XML, DTD and XHTML files. Unlike the HTML customizer, it keeps the inherited
 * strategy lookup and does not check for language substitutions.
 */
package com.intellij.xml.frontend.split.actions

import com.intellij.ide.highlighter.DTDFileType
import com.intellij.ide.highlighter.XHtmlFileType
import com.intellij.ide.highlighter.XmlFileType
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionNotApplicableException
import com.intellij.openapi.fileTypes.FileType
import com.intellij.xml.frontend.split.XmlFrontendRegistry
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdclient.editorActions.cwm.ActionCallStrategyInfoSet
import com.jetbrains.rdclient.editorActions.cwm.BaseFrontendEditorActionHandlerStrategyCustomizer

internal class XmlEditorActionCustomizer : BaseFrontendEditorActionHandlerStrategyCustomizer() {
  init {
    // When the XML suppression flag is off at construction, the thrown exception keeps this
    // extension from being registered.
    if (!XmlFrontendRegistry.areXmlSuppressionsEnabled) throw ExtensionNotApplicableException.create()
  }

  override fun getCallStrategyInfo(
    actionId: String,
    editor: Editor,
    caret: Caret?,
    dataContext: DataContext,
    fileType: FileType?,
  ): ActionCallStrategyInfoSet {
    // Every call returns an equal set regardless of its arguments, listing the same seven action
    // ids as the HTML customizer.
    return ActionCallStrategyInfoSet(
      setOf(XmlFileType.INSTANCE, DTDFileType.INSTANCE, XHtmlFileType.INSTANCE),
      ActionCallStrategyKind.FrontendFirst,
      arrayOf("EditorMatchBrace",
              "EditorSelectWord", "EditorUnSelectWord",
              "MoveStatementUp", "MoveStatementDown", "MoveElementLeft", "MoveElementRight")
    )
  }
}
