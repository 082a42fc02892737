/*
 * Groups the optional cash and voucher cards with a flag for showing call-center info.
 */
package com.quanorex.trips.refundTypeSelection.logic.viewModels

data class RefundTypeSelectionViewModel(
    val cashRefundViewModel: RefundTypeItemViewModel?,
    val voucherRefundViewModel: RefundTypeItemViewModel?,
    val showCallCenterInfo: Boolean = true
)
