/*
 * Value type for a passenger's names and id; lastSurname defaults to empty when omitted.
 */
package com.quanorex.core.services.orm.responses

data class PassengerInfo (
    val firstName : String,
    val firstSurname : String,
    val lastSurname : String = "",
    val passengerId : String
)
