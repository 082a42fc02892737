/*
 * Booking locator and surname, serializable through both kotlinx and java.io.
 */
package com.quanorex.checkin.models

import kotlinx.serialization.Serializable

@Serializable
data class LocatorAndSurname(
    var locator: String,
    val surname: String
) : java.io.Serializable {

    init {
        // Drops leading and trailing characters up to space, then uppercases: " ab12c " becomes
        // "AB12C".
        locator = locator.trim { it <= ' ' }.uppercase()
    }
}
