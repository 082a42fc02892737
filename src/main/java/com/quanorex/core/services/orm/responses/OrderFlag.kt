/*
 * Pairs a flag type string with an enabled switch.
 */
package com.quanorex.core.services.orm.responses

class OrderFlag(val type: String, val enabled: Boolean) {
    /**
     * Known type values; because type is a plain string, other values are also accepted.
     */
    companion object {
        const val PRINT_ITINERARY = "PRINT_ITINERARY"
        const val CASH_PARTIAL_REFUND = "CASH_PARTIAL_REFUND"
        const val CASH_TOTAL_REFUND = "CASH_TOTAL_REFUND"
        const val VOUCHER_PARTIAL_REFUND = "VOUCHER_PARTIAL_REFUND"
        const val VOUCHER_TOTAL_REFUND = "VOUCHER_TOTAL_REFUND"
    }
}
