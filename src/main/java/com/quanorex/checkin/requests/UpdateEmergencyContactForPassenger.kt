/*
 * Carries a passenger id and an optional emergency contact for updating that passenger.
 */
package com.quanorex.checkin.requests

import com.quanorex.checkin.common.logic.models.EmergencyContact

class UpdateEmergencyContactForPassenger(
    val id: String,
    val emergencyContact: EmergencyContact.EmergencyContactRequest?
)
