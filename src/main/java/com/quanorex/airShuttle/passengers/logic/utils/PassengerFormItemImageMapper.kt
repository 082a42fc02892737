/*
 * Picks the drawable resource for a form tab icon, for either a passenger form or the contact
 * form. The choice depends on the passenger type and on three flags: dirty, valid and selected.
 * The flag-combining methods delegate to small per-type lookups that return resource ids from
 * `R.drawable`. Any type other than `CHILD` or `INFANT`, including null, gets the adult artwork.
 */
package com.quanorex.airShuttle.passengers.logic.utils

import com.quanorex.android.R
import com.quanorex.android.domain.common.entities.common.PassengerType
import javax.inject.Inject

class PassengerFormItemImageMapper @Inject constructor() {

    /**
     * `passengerType` must match an enum constant name exactly. A null becomes "" and, like any
     * unknown or differently-cased name, makes `valueOf` throw, which falls back to `ADULT`.
     */
    fun getImageForPassenger(passengerType: String?, dirty: Boolean, valid: Boolean, selected: Boolean): Int {
        val type = try {
            PassengerType.valueOf(passengerType ?: "")
        } catch (e: IllegalArgumentException) {
            PassengerType.ADULT
        }
        return getImageForPassengerType(type, dirty, valid, selected)
    }

    fun getImageForPassengerType(type: PassengerType?, dirty: Boolean, valid: Boolean, selected: Boolean): Int {
        // Dirty takes priority over selected. For example, dirty=true, valid=false, selected=true
        // gives the pending icon; `selected` matters only for forms that are not dirty.
        return when {
            dirty -> when {
                valid -> getCompletedLogoFor(type)
                else -> getPendingLogoFor(type)
            }
            selected -> getActiveImageFor(type)
            else -> getNotActiveLogoFor(type)
        }
    }

    fun getImageForContactInfo(dirty: Boolean, valid: Boolean, selected: Boolean): Int {
        // Same precedence as for passengers: dirty and valid gives complete, dirty and invalid
        // gives pending, then selected gives active, otherwise not active.
        return when {
            dirty -> when {
                valid -> getCompletedContactImage()
                else -> getPendingContactImage()
            }
            selected -> getActiveContactImage()
            else -> getNotActiveContactImage()
        }
    }

    fun getActiveImageFor(type: PassengerType?): Int {
        // `ADULT`, null and any other enum value all fall to the adult drawable.
        return when (type) {
            PassengerType.CHILD -> R.drawable.ic_child_active
            PassengerType.INFANT -> R.drawable.ic_infant_active
            else -> R.drawable.ic_adult_active
        }
    }

    fun getNotActiveLogoFor(type: PassengerType?): Int {
        return when (type) {
            PassengerType.CHILD -> R.drawable.ic_child_not_active
            PassengerType.INFANT -> R.drawable.ic_infant_not_active
            else -> R.drawable.ic_adult_not_active
        }
    }

    fun getCompletedLogoFor(type: PassengerType?): Int {
        return when (type) {
            PassengerType.CHILD -> R.drawable.ic_child_completed
            PassengerType.INFANT -> R.drawable.ic_infant_completed
            else -> R.drawable.ic_adult_completed
        }
    }

    fun getPendingLogoFor(type: PassengerType?): Int {
        return when (type) {
            PassengerType.CHILD -> R.drawable.ic_child_pending
            PassengerType.INFANT -> R.drawable.ic_infant_pending
            else -> R.drawable.ic_adult_pending
        }
    }

    /**
     * These four contact icons take no type, because the contact form has a single set of images.
     */
    fun getActiveContactImage() = R.drawable.ic_contact_active

    fun getCompletedContactImage() = R.drawable.ic_contact_complete

    fun getNotActiveContactImage() = R.drawable.ic_contact_not_active

    fun getPendingContactImage() = R.drawable.ic_contact_pending

}
