/*
 * Keeps the contact form's passenger list and switch state; both emergency checks start true only
 * when every passenger needs emergency data.
 */
package com.quanorex.checkin.contactData.logic.state

import com.quanorex.checkin.contactData.logic.models.PassengerContactData

class CheckinContactDataPresenterState (
    val passengerContactDataList: MutableList<PassengerContactData>,
    val emergencyChecksShow: Boolean,
    var useForAllChecked: Boolean) {

    var checksDirty: Boolean = false
    /**
     * An empty list makes all() true, so both checks also start on.
     */
    var emergencyContactCheck1 = passengerContactDataList.all { it.emergencyContactRequired}
    var emergencyContactCheck2 = passengerContactDataList.all { it.emergencyContactRequired}
    /**
     * Falls back to an empty string when there are no passengers.
     */
    var firstPassengerId = passengerContactDataList.firstOrNull()?.passengerId ?: ""

    fun emergencyContactSwitchChecked(): Boolean = emergencyContactCheck1 && emergencyContactCheck2
}
