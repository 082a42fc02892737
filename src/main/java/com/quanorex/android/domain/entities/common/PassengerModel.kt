/*
 * Stores a passenger id and a raw type string, and turns that string into PassengerType when
 * asked.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class PassengerModel(
    val passengerId: String,
    val passengerType: String
) : Serializable {
    // Unknown passenger type codes fall back to ADULT
    fun getPassengerType_2(): PassengerType {
        // Matching is exact and case-sensitive, so "child" yields ADULT rather than CHILD.
        return when (passengerType) {
            "ADULT" -> PassengerType.ADULT
            "INFANT" -> PassengerType.INFANT
            "CHILD" -> PassengerType.CHILD
            else -> PassengerType.ADULT
        }
    }
}
