/*
 * Airport picker entry that can be stored with kotlinx.serialization or Java serialization and
 * compares by airport code.
 */
package com.quanorex.core.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class PickerForAirportSelectable(override val id: String,
                                 @Transient
                                 override val originalReference: Any? = null,
                                 override var label: String,
                                 var headerLabel: String?,
                                 val airportCode: String,
                                 val country: String,
                                 override var selected: Boolean = false) : PickerForAirportSelectableBase(id, originalReference, label,
    selected), java.io.Serializable {

	/**
	 * Only airportCode is compared, so entries with different labels or selection state but the
	 * same code are equal. hashCode uses the same field to stay consistent.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PickerForAirportSelectable) return false

		return airportCode == other.airportCode
	}

	override fun hashCode(): Int {
		return airportCode.hashCode()
	}
}
