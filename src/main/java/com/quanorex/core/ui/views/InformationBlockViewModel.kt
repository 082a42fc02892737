/*
 * Holds the text and the know-more flag for `InformationBlockView.bind`.
 */
package com.quanorex.core.ui.views

class InformationBlockViewModel constructor(val text: String, val showKnowMore: Boolean)
