/*
 * Holds the contact form's values as mutable strings and flags; all text starts empty and
 * newsletter rejection starts true.
 */
package com.quanorex.checkin.presenters

class ContactInfoPresenterState(
        var contactName: String = "",
        var contactPhoneNumber: String = "",
        var phonePrefix: String = "",
        var disruptionEmail: String = "",
        var disruptionPhoneNumber: String = "",
        var disruptionPhonePrefix: String = "",
        var shouldRejectNewsletter: Boolean = true,
        var allPassengers: Boolean = false,
        var formDirty: Boolean = false) {

    /**
     * Each check is true only when all three of its fields are empty strings.
     */
    fun emergencyDataEmpty(): Boolean =
        contactName.length == 0 && contactPhoneNumber.length == 0 && phonePrefix.length == 0

    fun disruptionIsEmpty(): Boolean =
        disruptionEmail.length == 0 && disruptionPhoneNumber.length == 0 && disruptionPhonePrefix.length == 0
}
