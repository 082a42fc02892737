/*
 * Wraps a city for airport pickers, built from a City entity, from explicit values, or from a bare
 * text label. Identity rests only on the airport code, and toPickerSelectable hands this object to
 * the picker together with its code and label.
 */
package com.quanorex.booking.search.logic.viewModels

import com.quanorex.booking.search.logic.entities.City
import com.quanorex.core.models.PickerForAirportSelectableBase

class CityViewModel {

    var description: String? = null
        private set

    var code: String? = null
        private set

    var label: String? = null
        private set
        get() {
            // A stored label always wins; only when none is set does it build one, e.g.
            // description Madrid and code MAD give "Madrid (MAD)".
            return if (field != null) field else "$description ($code)"
        }

    var country: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * True only after the label-only constructor, which leaves code, description, country and
     * coordinates null.
     */
    var isOnlyLabel = false
        private set

    constructor(label: String) {
        this.label = label
        isOnlyLabel = true
    }

    constructor(city: City) {
        description = city.description
        code = city.code
        label = city.description + "(" + city.code + ")"
        country = city.country.description
        latitude = city.latitude
        longitude = city.longitude
    }

    constructor(code: String, description: String, label: String, country: String) {
        isOnlyLabel = false
        this.code = code
        this.description = description
        this.label = label
        this.country = country
    }

    fun toPickerSelectable(): PickerForAirportSelectableBase {
        // Needs code and label to be set; on a label-only instance code is null, so the !! throws
        // NullPointerException.
        return PickerForAirportSelectableBase(code!!, this, label!!, false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CityViewModel
        // Equality uses code alone, so cities with the same code but different labels are equal,
        // and two label-only instances (both codes null) are equal; hashCode agrees by returning 0
        // for a null code.
        return if (code != null) code == that.code else that.code == null
    }

    override fun hashCode(): Int {
        return if (code != null) code.hashCode() else 0
    }
}
