/*
 * Keeps composable lambdas for the add-credit-card screen as stored values, so each one is created
 * once and then shared. Two of them render the cancel and accept button labels from string
 * resources. The third renders the form content with every field empty.
 */
package com.quanorex.android.presentation.screens.user.creditcard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState
import java.time.LocalDate

/**
 * The lambdas are read-only vals initialised when the object is first accessed. After that, every
 * reference returns the same instance instead of building a new lambda.
 */
internal object `ComposableSingletons$AddCreditCardScreenKt` {
    // Cancel button label
    internal val `lambda$984796385`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel))
    }

    // Accept button label
    internal val `lambda$1585625048`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_accept))
    }

    // Form content with empty fields and no-op callbacks
    internal val `lambda$_2142324`: @Composable () -> Unit = {
        AddCreditCardContent(
            null,
            "12",
            CreditCardUIState.CardFormField<TokenizedCard>(null),
            CreditCardUIState.CardFormField<String>(null),
            CreditCardUIState.CardFormField<String>(null),
            CreditCardUIState.CardFormField<LocalDate>(null),
            CreditCardUIState.CardFormField<Boolean>(null),
            CreditCardUIState.CardFormField<String>(null),
            false,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
