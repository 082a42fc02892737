/*
 * Holds three composable lambdas as fields of a single object, so each is created once and the
 * same instance is reused. Two are bodies for the express checkout buttons, the Google Pay logo
 * and the other payment methods label. The third previews ExpressCheckoutSheetContent with a
 * sample amount, a terms text containing an HTML link, and two callbacks that ignore their
 * Boolean.
 */
package com.quanorex.android.features.payment.screens.googlepay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.labelLarge

internal object ComposableSingletonsExpressCheckoutSheetContentKt {
    @JvmField
    internal val googlePayButtonContent: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the logo, so it adds no
            // spoken label to the button.
            Image(
                painter = painterResource(R.drawable.ic_google_pay_button),
                contentDescription = null
            )
        }
    }

    @JvmField
    internal val otherPaymentMethodsButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.label_express_checkout_modal_other_methods_button),
            style = labelLarge
        )
    }

    @JvmField
    internal val expressCheckoutSheetContentPreview: @Composable () -> Unit = {
        val onGooglePayTermsChanged = remember { { _: Boolean -> } }
        val onOtherPaymentMethodsTermsChanged = remember { { _: Boolean -> } }
        ExpressCheckoutSheetContent(
            "850,00 €",
            "He leído y acepto los <a href=\"https://www.airline.example/\">términos y condiciones</a> generales de compra",
            onGooglePayTermsChanged,
            onOtherPaymentMethodsTermsChanged
        )
    }
}
