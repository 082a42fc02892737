package com.quanorex.core.models

open class PickerSelectable(
        val id: String, val originalReference: Any?, var label: String, var selected: Boolean = false
) {
    /**
     * No-arg form gives empty id and label, no reference, unselected.
     */
    constructor() : this("", null, "", false)
}
