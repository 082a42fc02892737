/*
 * Request body carrying the booking locator and passenger surname for the lookup.
 */
package com.quanorex.android.data.checkin.waitinglist.dto

data class PassengerFreeInformationRequestDTO(
    val locator: String,
    val surname: String
)
