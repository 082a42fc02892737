/*
 * Holds one composable lambda that stacks two BkiPassengerHeader renders in a full-size Column,
 * both built from the same MAD/BCN pair and false flag with no-op up-button callbacks.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R

internal object `ComposableSingletons$BkiPassengerHeaderKt` {

    // Shows the header without a partner, then with the Santander partner logo
    internal val `lambda$-1564941755`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            BkiPassengerHeader(
                uiModel = BkiPassengerHeaderUiModel(Pair("MAD", "BCN"), false),
                onUpBtnPressed = {}
            )
            // The only difference from the header above is the third model argument, a drawable
            // resource paired with a label, so the two renders can be compared side by side.
            BkiPassengerHeader(
                uiModel = BkiPassengerHeaderUiModel(
                    Pair("MAD", "BCN"),
                    false,
                    Pair(R.drawable.ic_partner_santander_vertical, "Plan Santander Iberia Plus")
                ),
                onUpBtnPressed = {}
            )
        }
    }
}
