/*
 * One itemised tax with its amount, where isYQ compares the code exactly and case-sensitively
 * against the YQ constant.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class DetailedTaxModel(
    val code: String,
    val amount: Double,
    val currency: String,
    val description: String
) : Serializable {

    fun isYQ() = code == YQ

    companion object {
        const val YQ = "YQ"
    }
}
