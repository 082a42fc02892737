/*
 * Each composable draws one fixed string resource in formHintStyle and takes no parameters or
 * state, so a hint is changed by editing the resource it names.
 */
package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.formHintStyle

/**
 * Info texts shown below a selected payment method in PaymentMethodViews.
 */
@Composable
fun CardFormHint() {
    Text(text = stringResource(R.string.label_add_credit_card_info), style = formHintStyle)
}

@Composable
fun PaypalFormData() {
    Text(text = stringResource(R.string.label_paypal_info), style = formHintStyle)
}

@Composable
fun MercadoPagoFormData() {
    // MercadoPagoFormData shows the instalments card label rather than a label named after itself.
    Text(text = stringResource(R.string.label_instalments_latam_card_info), style = formHintStyle)
}

@Composable
fun BizumFormData() {
    Text(text = stringResource(R.string.label_bizum_info), style = formHintStyle)
}
