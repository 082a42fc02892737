/*
 * Pairs a code from a fixed set with an optional URL, in a form kotlinx.serialization can encode
 * and decode.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeModule(
    val code: Code,
    val url: String?
) {
    /**
     * With no SerialName annotations, kotlinx.serialization writes and reads each constant by its
     * exact name.
     */
    enum class Code {
        SIGNUP_IBPLUS,
        ADD_TRAVEL,
        NEXT_FLIGHT,
        PLAN_SANTANDER,
        AVIOS_INFO,
        PROMO_NEWS,
        SURVEY,
        VOUCHER_MANAGEMENT,
        SPECIAL_FLIGHT,
        RECOMMENDED_DESTINATIONS,
        REELS,
        UNKNOWN;
    }
}
