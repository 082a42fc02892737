/*
 * Airport picker item that carries two location flags, locating and located, beside the base
 * fields.
 */
package com.quanorex.core.models

class PickerForDictionaryAirportLocationSelectable(
        id: String,
        originalReference: Any?,
        label: String,
        val locating: Boolean,
        val located: Boolean,
        selected: Boolean = false
) : PickerForDictionaryAirportSelectableBase(id, originalReference, label, selected)
