/*
 * Shows PaymentMethodsContent in the IDE preview with fixed sample state: three methods with
 * credit card selected, a round-trip MAD to BCN header, a disabled terms switch already marked
 * valid, and default discount options.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel

/**
 * showBackground draws a background behind the content, and the function can be private because
 * the preview tooling still finds it.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentMethodsContentPreview() {
    // The state is a constant and both callbacks do nothing, so taps in an interactive preview
    // never change what is shown.
    PaymentMethodsContent(
        modifier = Modifier.fillMaxSize(),
        uiState = PaymentMethodsUiState(
            paymentMethodsModel = PaymentMethodsModel(
                listOf(
                    PaymentMethodType.CREDIT_CARD,
                    PaymentMethodType.PAYPAL,
                    PaymentMethodType.GOOGLE_PAY,
                ),
                selectedPaymentMethod = PaymentMethodType.CREDIT_CARD
            ),
            flightHeaderModel = FlightHeaderUiModel(
                departure = "MAD",
                arrival = "BCN",
                isRoundTrip = true
            ),
            terms = FormInputModel.InputSwitchModel(
                value = "I accept the <a href='https://www.airline.example/terms'>terms and conditions</a>",
                validation = Validation.SuccessFullValidation,
                enabled = false
            ),
            discounts = DiscountOptionsUiModel()
        ),
        onAction = {},
        navigateToTerms = {}
    )
}
