/*
 * Cabin class enum with a parser that never fails.
 */
package com.quanorex.android.domain.entities.common

enum class PreferredCabinType {
    ECONOMY, TOURIST, PREMIUMTOURIST, BUSINESS, FIRST;

    companion object {
        /**
         * Null, unknown or differently cased input such as "business" gives ECONOMY instead of
         * throwing as valueOf would.
         */
        fun fromString(value: String?) : PreferredCabinType {
            return when (value) {
                "ECONOMY" -> ECONOMY
                "PREMIUMTOURIST" -> PREMIUMTOURIST
                "TOURIST" -> TOURIST
                "BUSINESS" -> BUSINESS
                "FIRST" -> FIRST
                else -> ECONOMY
            }
        }
    }
}
