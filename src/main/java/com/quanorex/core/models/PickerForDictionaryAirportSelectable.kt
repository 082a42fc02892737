/*
 * Airport picker item with a mutable, optional header label.
 */
package com.quanorex.core.models

class PickerForDictionaryAirportSelectable(
        id: String,
        originalReference: Any?,
        label: String,
        var headerLabel: String?,
        selected: Boolean = false
) : PickerForDictionaryAirportSelectableBase(id, originalReference, label, selected) {

    /**
     * Equality checks only the id and ignores label, header and selection; hashCode uses the same
     * id.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PickerForDictionaryAirportSelectable) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
