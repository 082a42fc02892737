/*
 * Counts travellers of a single passenger type, as a serializable value.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.common.PassengerType

import java.io.Serializable

data class Passenger(
    val count: Int,
    val type: PassengerType
) : Serializable
