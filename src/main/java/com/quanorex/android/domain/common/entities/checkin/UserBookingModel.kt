/*
 * Identifies a booking by its locator and a passenger surname.
 */
package com.quanorex.android.domain.common.entities.checkin

data class UserBookingModel(
    val locator: String,
    val surname: String
)
