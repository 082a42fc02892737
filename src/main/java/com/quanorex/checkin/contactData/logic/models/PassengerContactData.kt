/*
 * Holds one passenger's editable contact and emergency details, flags saying which of them are
 * required, and a dirty marker; contact fields are mutable so they can be edited in place.
 */
package com.quanorex.checkin.contactData.logic.models

import com.quanorex.core.services.loc.responses.entities.PhoneCode

data class PassengerContactData (
    var passengerId: String,
    var email: String?,
    var phoneCode: PhoneCode?,
    var phoneNumber: String?,
    var emergencyName: String?,
    var emergencyPhone: String?,
    var emergencyPhoneCode: String?,
    val emergencyContactRequired: Boolean = false,
    val contactDataRequired: Boolean = false,
    val passengerName:String?,
    var dirty: Boolean = false
){

}
