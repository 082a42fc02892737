/*
 * Holds one voucher's identifier and amount as display-ready strings.
 */
package com.quanorex.booking.covid.voucherMerge.ui.views

class VoucherListItemViewModel(
    val voucherId: String,
    val amount: String
)
