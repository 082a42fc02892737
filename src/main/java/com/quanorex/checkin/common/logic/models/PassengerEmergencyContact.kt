/*
 * Pairs an optional passenger id with an optional emergency contact; both default to null.
 */
package com.quanorex.checkin.common.logic.models

class PassengerEmergencyContact(
    val passengerId: String? = null,
    val emergencyContact: EmergencyContact? = null
)
