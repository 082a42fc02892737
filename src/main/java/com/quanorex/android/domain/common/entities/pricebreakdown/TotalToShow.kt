/*
 * Two total variants, one of which also carries a currency code, each map their fields onto the
 * shared total and avios strings that showTotal() formats.
 */
package com.quanorex.android.domain.common.entities.pricebreakdown

import java.io.Serializable

sealed class TotalToShow(val total: String, val avios: String?) : Serializable {
    data class Total(
        val totalText: String,
        val aviosText: String? = null
    ) : TotalToShow(total = totalText, avios = aviosText)

    data class TotalDCC(
        val totalDccText: String,
        val currencyCode: String,
        val aviosWithDcc: String?
    ) : TotalToShow(total = totalDccText, avios = aviosWithDcc)

    /**
     * Avios "100" with total "€20" gives "100 + €20"; null avios gives the total alone.
     */
    fun showTotal() = when {
        (avios != null) -> {
            "$avios + $total"
        }

        else -> total // show the total amount instead
    }
}
