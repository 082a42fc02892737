package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

/**
 * One row of [GenderPicker]. The picker rows show, search and tick items by toString(), so it
 * returns the label.
 */
data class GenderOption(val id: String, val label: String) {
    override fun toString(): String = label
}
