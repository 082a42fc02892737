/*
 * Holds one voucher row's display data, and all three values are shown exactly as given.
 */
package com.quanorex.trips.refundConfirmation.ui.views

class VoucherRefundItemViewModel(val name: String, val voucherId: String,
                                 val amount: String)
