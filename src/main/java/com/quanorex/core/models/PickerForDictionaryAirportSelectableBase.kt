/*
 * Open intermediate type for dictionary airport picker items; it adds nothing to PickerSelectable.
 */
package com.quanorex.core.models

open class PickerForDictionaryAirportSelectableBase(
        id: String,
        originalReference: Any?,
        label: String,
        selected: Boolean = false
) : PickerSelectable(id, originalReference, label, selected)
