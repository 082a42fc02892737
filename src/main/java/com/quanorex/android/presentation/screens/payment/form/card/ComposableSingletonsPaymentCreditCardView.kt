/*
 * Holds reusable composable lambdas for payment alert buttons: text labels taken from string
 * resources, a pair of text buttons built from two of those labels, and a sample alert that uses
 * that pair. Each label and the button pair take a RowScope receiver, which is the content type
 * TextButton expects and lets the pair call Modifier.weight.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.components.dialogs.CustomAlert

object ComposableSingletonsPaymentCreditCardView {
    val acceptCenteredText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.button_accept),
                textAlign = TextAlign.Center
            )
        }

    val holdBookingCenteredText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.button_hold_booking),
                textAlign = TextAlign.Center
            )
        }

    val acceptAlertText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.button_accept_alert_dumbo))
        }

    val changeAlertText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.button_change_alert_dumbo))
        }

    val acceptText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.button_accept))
        }

    val holdBookingText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.button_hold_booking),
                textAlign = TextAlign.Center
            )
        }

    /**
     * Weights 1 and 1.2 split the row's free width in that ratio, so of 220 dp the accept button
     * gets 100 dp and hold booking gets 120 dp; both clicks do nothing.
     */
    val alertButtons: @Composable RowScope.() -> Unit =
        @Composable {
            TextButton(
                onClick = { },
                modifier = Modifier.weight(1f),
                content = acceptText
            )

            TextButton(
                onClick = { },
                modifier = Modifier.weight(1.2f),
                content = holdBookingText
            )
        }

    /**
     * Passes alertButtons as the alert's button content with a fixed title and a no-op dismiss, so
     * the sample shows without any real error.
     */
    val alertPreview: @Composable () -> Unit =
        @Composable {
            CustomAlert(
                title = "Error from reason",
                buttons = alertButtons,
                onDismiss = {}
            )
        }
}
