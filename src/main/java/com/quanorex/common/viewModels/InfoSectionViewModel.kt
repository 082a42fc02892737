/*
 * Immutable content for an info section: a header, rows of optional icon plus text, an arrow flag
 * and optional subtext.
 */
package com.quanorex.common.viewModels

data class InfoSectionViewModel(
    val header: String,
    val elements: List<ElementViewModel>,
    val showArrow: Boolean,
    val subText: String?
) {
    data class ElementViewModel(
        val icon: Int?,
        val text: String
    )
}
