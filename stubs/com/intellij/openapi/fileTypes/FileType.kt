// Host IDE stand-in.
package com.intellij.openapi.fileTypes

interface FileType
