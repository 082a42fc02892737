/*
 * Holds a serializable seat as row and column strings plus feature tags, and reduces those tags to
 * a single seat type.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class Seat(
    val row: String,
    val column: String,
    val features: List<String> = emptyList()
) : Serializable {
    val stringSeat: String get() = row + column
    /**
     * Returns the first feature, in list order, that is in ACCEPTED_FEATURES, so ["WINDOW",
     * "EXTRA_SIZE"] gives EXTRA_SIZE; an empty or unmatched list gives STANDARD.
     */
    val acceptedSeatType: String get() = features.firstOrNull { isAcceptedFeature(it) } ?: STANDARD

    private fun isAcceptedFeature(value: String): Boolean = value in ACCEPTED_FEATURES

    companion object {
        const val STANDARD = "STANDARD"
        const val EXTRA_SIZE = "EXTRA_SIZE"
        const val EMERGENCY_EXIT = "EMERGENCY_EXIT"
        const val PASSENGER_WITH_INFANT = "PASSENGER_WITH_INFANT"
        const val RESTRICTED_MOBILITY = "RESTRICTED_MOBILITY"

        private val ACCEPTED_FEATURES =
            listOf(EXTRA_SIZE, EMERGENCY_EXIT, PASSENGER_WITH_INFANT, RESTRICTED_MOBILITY)
    }
}
