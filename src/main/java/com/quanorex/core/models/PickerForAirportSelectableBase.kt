/*
 * Open subtype of PickerSelectable that adds no state of its own.
 */
package com.quanorex.core.models

open class PickerForAirportSelectableBase(
        id: String,
        originalReference: Any?,
        label: String,
        selected: Boolean = false
) : PickerSelectable(id, originalReference, label, selected) {
    /**
     * Builds an unselected item with empty id and label and a null reference.
     */
    constructor() : this("", null, "", false)
}
