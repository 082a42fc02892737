/*
 * Carries a required locator and surname together as one request.
 */
package com.quanorex.android.data.dto.checkin

data class PassengerFreeInformationRequestDTO(
    val locator: String,
    val surname: String
)
