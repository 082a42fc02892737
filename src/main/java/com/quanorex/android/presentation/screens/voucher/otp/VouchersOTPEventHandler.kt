/*
 * Turns one-off events from the OTP screen into actions: a help request opens the help URL from
 * string resources, and a successful voucher application refreshes payment data.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import android.content.Context

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel

internal suspend fun handleVouchersOTPEvent(
    event: Event,
    context: Context,
    rootViewModel: PaymentRootViewModel,
    onContinue: () -> Unit,
) {
    when (event) {
        Event.NavigateToHelp -> {
            openUrl(context, context.getString(R.string.url_voucher_OTP_help_link))
        }
        // onContinue is passed as the success block of fetchData.
        Event.OnSuccessApplyVoucher -> rootViewModel.fetchData(onSuccessBlock = onContinue)
    }
}
