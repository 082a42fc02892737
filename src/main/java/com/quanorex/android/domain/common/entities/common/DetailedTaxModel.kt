/*
 * Holds one tax line with its code, amount, currency and description, and flags the YQ code.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class DetailedTaxModel(val code: String, val amount: Double, val currency: String, val description: String) :
    Serializable {

    val isYQ: Boolean
        get() = code == YQ

    companion object {
        const val YQ = "YQ"
    }
}
