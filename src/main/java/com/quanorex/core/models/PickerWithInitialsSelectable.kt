/*
 * Picker item that also carries a required initials string beside the base fields.
 */
package com.quanorex.core.models

class PickerWithInitialsSelectable(
    id: String,
    originalReference: Any?,
    label: String,
    val initials: String,
    selected: Boolean = false
) : PickerSelectable(id, originalReference, label, selected)
