/*
 * Describes one selectable option with its id, texts and selected flag; isNONE compares the id
 * with the exact, case-sensitive string NONE.
 */
package com.quanorex.android.common.core_ui.components.dialog

import com.quanorex.android.common.core_ui.utils.UiText

data class OptionItem(
    val id: String,
    val description: UiText,
    val selected: Boolean = false,
    val supportingText: UiText? = null,
    val trailingText: UiText? = null,
) {

    fun isNONE(): Boolean {
        return id == "NONE"
    }
}
