// Host IDE stand-in.
package com.intellij.openapi.editor

class Document

class Editor(val document: Document)

interface Caret
