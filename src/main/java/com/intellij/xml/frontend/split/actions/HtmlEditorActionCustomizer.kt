/*
 * Marks brace matching, word selection and statement or element moves as frontend-first editor
 * actions for HTML files. The extension is refused outright when the XML suppression flag is off.
 * The per-call lookup returns no custom strategy when the editor's document has no file or the
 * file carries a language substitution.
 */
package com.intellij.xml.frontend.split.actions

import com.intellij.ide.highlighter.HtmlFileType
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionNotApplicableException
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileTypes.FileType
import com.intellij.platform.frontend.split.lang.FrontendLanguageSubstitutionHolder
import com.intellij.xml.frontend.split.XmlFrontendRegistry
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdclient.editorActions.cwm.ActionCallStrategyInfoSet
import com.jetbrains.rdclient.editorActions.cwm.BaseFrontendEditorActionHandlerStrategyCustomizer

internal class HtmlEditorActionCustomizer : BaseFrontendEditorActionHandlerStrategyCustomizer() {
  init {
    // Throwing ExtensionNotApplicableException keeps the extension from registering, and the flag
    // is read only once, at construction.
    if (!XmlFrontendRegistry.areXmlSuppressionsEnabled) throw ExtensionNotApplicableException.create()
  }

  override fun getCustomStrategy(
    actionId: String,
    editor: Editor,
    caret: Caret?,
    dataContext: DataContext,
    fileType: FileType?,
  ): ActionCallStrategyKind? {
    // An editor whose document maps to no file gets no custom strategy.
    val file = FileDocumentManager.getInstance().getFile(editor.document) ?: return null
    val isXmlOverride = FrontendLanguageSubstitutionHolder.getInstance().getLanguageSubstitution(file) != null

    if (isXmlOverride) return null
    return super.getCustomStrategy(actionId, editor, caret, dataContext, fileType)
  }

  override fun getCallStrategyInfo(
    actionId: String,
    editor: Editor,
    caret: Caret?,
    dataContext: DataContext,
    fileType: FileType?,
  ): ActionCallStrategyInfoSet {
    // The same FrontendFirst info set is returned for every action id, editor and caret, because
    // the arguments are not used.
    return ActionCallStrategyInfoSet(
      setOf(HtmlFileType.INSTANCE),
      ActionCallStrategyKind.FrontendFirst,
      arrayOf("EditorMatchBrace",
              "EditorSelectWord", "EditorUnSelectWord",
              "MoveStatementUp", "MoveStatementDown", "MoveElementLeft", "MoveElementRight")
    )
  }
}
