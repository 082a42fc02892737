/*
 * Holds one passenger's name plus an optional position, seat and cabin.
 */
package com.quanorex.android.domain.common.entities.checkin

data class PassengerPaxInfo(
    val name: String,
    val surname: String,
    val position: Int?,
    val seat: String?,
    val cabinType: String?
)
