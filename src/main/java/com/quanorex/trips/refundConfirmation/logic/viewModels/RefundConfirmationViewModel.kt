/*
 * Carries the refund confirmation screen's content, with amounts and texts already formatted as
 * strings.
 */
package com.quanorex.trips.refundConfirmation.logic.viewModels

import com.quanorex.trips.refundConfirmation.ui.views.VoucherRefundItemViewModel

/**
 * codes may be null only for cash refunds, because the voucher branch of the screen asserts it
 * non-null.
 */
data class RefundConfirmationViewModel(val codes: List<VoucherRefundItemViewModel>?,
                                       val total: String,
                                       val isCashRefund: Boolean,
                                       val title: String,
                                       val message: String)
