/*
 * Applies the speculative frontend action strategy to XML, DTD and XHTML files, gated by the XML
 * suppression flag.
 */
package com.intellij.xml.frontend.split.actions

import com.intellij.ide.highlighter.DTDFileType
import com.intellij.ide.highlighter.XHtmlFileType
import com.intellij.ide.highlighter.XmlFileType
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.fileTypes.FileType
import com.intellij.xml.frontend.split.XmlFrontendRegistry
import com.jetbrains.rdclient.actions.base.FrontendSpeculativeActionCallStrategyCustomization

internal class XmlBackendActionCustomization : FrontendSpeculativeActionCallStrategyCustomization() {
  override fun getFileTypes(): Set<FileType> {
    return setOf(XmlFileType.INSTANCE, DTDFileType.INSTANCE, XHtmlFileType.INSTANCE)
  }

  override fun isAvailable(dataContext: DataContext, fileType: FileType?): Boolean {
    // The flag is checked first, so the base availability check runs only while the registry key
    // is enabled.
    return XmlFrontendRegistry.areXmlSuppressionsEnabled && super.isAvailable(dataContext, fileType)
  }
}
