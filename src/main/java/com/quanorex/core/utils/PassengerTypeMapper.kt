/*
 * Maps passenger types and check-in passengers to drawable and string resource ids for icons and
 * for singular or plural labels. Null or unrecognized types fall back to the adult icon and label.
 */
package com.quanorex.core.utils

import com.quanorex.android.R
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.checkin.models.CheckinPassenger
import javax.inject.Inject

class PassengerTypeMapper @Inject constructor() {

    /**
     * hasChild overrides the type and always gives the with-baby icon.
     */
    fun getLogoFor(type: PassengerType?, hasChild: Boolean): Int = if (hasChild) {
        R.drawable.ic_passenger_with_baby_red
    } else {
        when (type) {
            PassengerType.ADULT -> R.drawable.ic_passenger_red
            PassengerType.CHILD -> R.drawable.ic_passenger_child_red
            PassengerType.INFANT -> R.drawable.ic_passenger_with_baby_red
            else -> R.drawable.ic_passenger_red
        }
    }

    /**
     * Plural for 0 or more than 1, singular only for exactly 1; a negative amount also gets the
     * singular label.
     */
    fun getLabelForAndAmount(type: PassengerType, amount: Int): Int = if (amount == 0 || amount > 1) {
        getPluralLabelFor(type)
    } else {
        getLabelFor(type)
    }

    fun getLabelFor(type: PassengerType?): Int = when (type) {
        PassengerType.ADULT -> R.string.label_passenger_adult
        PassengerType.CHILD -> R.string.label_passenger_child
        PassengerType.INFANT -> R.string.label_passenger_infant
        else -> R.string.label_passenger_adult
    }

    fun getLogoFor(checkinPassenger: CheckinPassenger): Int {
        return when {
            // An infant takes priority over the child flag.
            checkinPassenger.hasInfant() -> R.drawable.ic_passenger_with_baby_red
            checkinPassenger.isChild -> R.drawable.ic_pax_children
            else -> R.drawable.ic_passenger_red
        }
    }

    fun getLabelFor(passengerType: String?): Int {
        // valueOf needs the exact enum constant name, so "adult" or unknown text becomes null and
        // maps to the adult label.
        val type = try {
            passengerType?.let { PassengerType.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
        return getLabelFor(type)
    }

    fun getPluralLabelFor(passengerType: PassengerType?): Int = when (passengerType) {
        PassengerType.ADULT -> R.string.label_passenger_adult_plural
        PassengerType.CHILD -> R.string.label_passenger_child_plural
        PassengerType.INFANT -> R.string.label_passenger_infant_plural
        else -> R.string.label_passenger_adult_plural
    }
}
