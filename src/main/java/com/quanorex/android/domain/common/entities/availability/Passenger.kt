/*
 * Pairs a passenger type with how many travellers have it.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.PassengerType
import java.io.Serializable

data class Passenger(val count: Int, val type: PassengerType) : Serializable
