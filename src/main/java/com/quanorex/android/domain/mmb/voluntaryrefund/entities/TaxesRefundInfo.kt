/*
 * Records whether one tax, identified by its TaxRefundType, is refundable and whether partially,
 * through the parcial flag.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

data class TaxesRefundInfo(
    val type: TaxRefundType,
    val parcial: Boolean,
    val refundable: Boolean
) {
    enum class TaxRefundType {
        JD,
        QV,
        OG,
        YQ,
        UNKNOWN
    }
}
