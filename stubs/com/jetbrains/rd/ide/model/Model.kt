// Host IDE stand-in.
package com.jetbrains.rd.ide.model

class HighlighterProperties(val attributeId: String)

open class HighlighterModel(val properties: HighlighterProperties)

class CustomStyleHighlighterModel(properties: HighlighterProperties) : HighlighterModel(properties)

enum class ActionCallStrategyKind { FrontendFirst }
