/*
 * Holds one composable lambda that draws the new credit card form from fixed sample state, with
 * blank passenger fields and no default country.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.DocumentInfo

object ComposableSingletonsCreditCardForm {
    /**
     * The state is built inside the lambda because LocalContext.current, used for
     * LocalizationUtils, can be read only during composition; requiresCvv is false and the fee
     * callback does nothing.
     */
    val creditCardFormPreview: @Composable () -> Unit = @Composable {
        NewCreditCardFormContent(
            uiState = CreditCardUIState(
                defaultCountry = null,
                documentOption = DocumentInfo("", ""),
                validationUtils = ValidationUtils(),
                passengerName = "",
                passengerSurname = "",
                passengerEmail = "",
                total = 12.2,
                currency = Currency(),
                marketCode = "ES",
                localizationUtils = LocalizationUtils(LocalContext.current)
            ),
            requiresCvv = false,
            onCreditCardFeeChanged = {}
        )
    }
}
