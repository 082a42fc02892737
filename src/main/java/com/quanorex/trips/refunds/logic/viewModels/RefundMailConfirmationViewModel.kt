/*
 * Carries the texts, icon, voucher-text switch and email field model for the refund mail
 * confirmation.
 */
package com.quanorex.trips.refunds.logic.viewModels

import com.quanorex.core.ui.viewModels.TextFieldViewModel

class RefundMailConfirmationViewModel(
    val mainInfo: String,
    val emailInfoText: String,
    val icon: Int,
    val title: String,
    val extraVoucherText: Boolean,
    val email: TextFieldViewModel
)
