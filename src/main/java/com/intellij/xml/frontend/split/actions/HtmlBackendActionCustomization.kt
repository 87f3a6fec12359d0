/*
 * Customizes the speculative frontend action strategy for HTML files only, and makes it available
 * only when the HTML suppression flag is on and the file has no frontend language substitution.
 */
package com.intellij.xml.frontend.split.actions

import com.intellij.ide.highlighter.HtmlFileType
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.fileTypes.FileType
import com.intellij.platform.frontend.split.lang.FrontendLanguageSubstitutionHolder
import com.intellij.xml.frontend.split.XmlFrontendRegistry
import com.jetbrains.rdclient.actions.base.FrontendSpeculativeActionCallStrategyCustomization

internal class HtmlBackendActionCustomization : FrontendSpeculativeActionCallStrategyCustomization() {
  override fun getFileTypes(): Set<FileType> {
    return setOf(HtmlFileType.INSTANCE)
  }

  override fun isAvailable(dataContext: DataContext, fileType: FileType?): Boolean {
    if (!XmlFrontendRegistry.areHtmlSuppressionsEnabled) return false
    // A data context without a virtual file makes the customization unavailable.
    val file = dataContext.getData(CommonDataKeys.VIRTUAL_FILE) ?: return false
    // Any non-null substitution counts as an override, and such files are excluded.
    val isXmlOverride = FrontendLanguageSubstitutionHolder.getInstance().getLanguageSubstitution(file) != null
    return !isXmlOverride
  }
}
