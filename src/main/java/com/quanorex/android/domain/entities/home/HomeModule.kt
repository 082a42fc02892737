/*
 * Identifies one home screen module by a Code value and a URL that may be null.
 */
package com.quanorex.android.domain.entities.home

import java.io.Serializable

/**
 * Implements java.io.Serializable, and both of its field types, an enum and a String, are
 * serializable.
 */
data class HomeModule(
    val code: Code,
    val url: String?,
) : Serializable {
    /**
     * Names eleven module kinds, with UNKNOWN as the last value.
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
        UNKNOWN
    }
}
