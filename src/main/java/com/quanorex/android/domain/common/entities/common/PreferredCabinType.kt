/*
 * Cabin classes, with a parser that turns nullable text into a cabin.
 */
package com.quanorex.android.domain.common.entities.common

enum class PreferredCabinType {
    ECONOMY, TOURIST, PREMIUMTOURIST, BUSINESS, FIRST;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "business" or any unknown text falls back
         * to ECONOMY.
         */
        fun fromString(value: String?): PreferredCabinType {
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
