/*
 * Picker entry that adds an integer airlineIcon, defaulting to 0, to the values passed through to
 * PickerSelectable.
 */
package com.quanorex.core.models

class PickerForAirlineSelectable(id: String,
                                 originalReference: Any?,
                                 label: String,
                                 val airlineIcon: Int = 0,
                                 selected: Boolean = false) : PickerSelectable(id, originalReference, label, selected)
