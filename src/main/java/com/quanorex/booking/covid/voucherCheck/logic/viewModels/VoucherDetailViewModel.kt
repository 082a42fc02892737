/*
 * Holds six voucher detail values as strings, each set on one text view.
 */
package com.quanorex.booking.covid.voucherCheck.logic.viewModels

data class VoucherDetailViewModel(
    val code: String,
    val remainingValue: String,
    val companies: String,
    val dateLimit: String,
    val remainingUses: String,
    val useHistory: String
)
