package com.quanorex.core.models

/* AIRPORT */
class PickerForAirportLocationSelectable(id: String,
                                         originalReference: Any?,
                                         label: String,
                                         val locating: Boolean, val located: Boolean,
                                         selected: Boolean = false) : PickerForAirportSelectableBase(id, originalReference, label,
    selected)
