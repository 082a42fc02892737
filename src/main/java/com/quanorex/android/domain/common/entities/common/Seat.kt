/*
 * Holds a seat's row, column and feature strings, and reduces the features to one type for
 * display: an emergency exit wins, then the first accepted feature in list order, otherwise
 * STANDARD. UPFRONT and PROMO are not in the accepted set, so they never become the type.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class Seat(
    val row: String,
    val column: String,
    val features: List<String> = listOf()
) : java.io.Serializable {

    private val acceptedFeatures: List<String>
        get() = listOf(EXTRA_SIZE, EMERGENCY_EXIT, PASSENGER_WITH_INFANT, RESTRICTED_MOBILITY)

    /**
     * Row and column are joined with no separator, so row "12" and column "C" give "12C".
     */
    val stringSeat: String
        get() = "$row$column"

    val acceptedSeatType: String
        get() = getFirstAcceptedFeatureOrStandard()

    // An emergency exit takes precedence over any other accepted feature
    private fun getFirstAcceptedFeatureOrStandard(): String {
        // This is looked up apart from the other features so that it outranks earlier ones, and
        // ["EXTRA_SIZE", "EMERGENCY_EXIT"] yields EMERGENCY_EXIT.
        val emergencyFeature = features.filter { it == EMERGENCY_EXIT }.take(1).firstOrNull()
        val firstFeature = features.filter { it.isAcceptedFeature() }.take(1).firstOrNull()
        return when {
            // Null is never in the accepted list, so passing this check means the value is not
            // null and the !! cannot throw.
            emergencyFeature.isAcceptedFeature() -> emergencyFeature!!
            firstFeature.isAcceptedFeature() -> firstFeature!!
            else -> STANDARD
        }
    }

    private fun String?.isAcceptedFeature(): Boolean {
        return acceptedFeatures.contains(this)
    }

    companion object {
        const val STANDARD = "STANDARD"
        const val RESTRICTED_MOBILITY = "RESTRICTED_MOBILITY"
        const val EXTRA_SIZE = "EXTRA_SIZE"
        const val EMERGENCY_EXIT = "EMERGENCY_EXIT"
        const val PASSENGER_WITH_INFANT = "PASSENGER_WITH_INFANT"
        const val UPFRONT = "UPFRONT"
        const val PROMO = "PROMO"
    }
}
