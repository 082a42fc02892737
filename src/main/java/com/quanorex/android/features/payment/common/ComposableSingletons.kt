/*
 * Holds reusable composable lambdas for the custom alert: fixed button labels plus preview content
 * that calls CustomAlertBody three ways, with a message only, with two buttons, or with a check
 * message. Each lambda is created once as a val, so every caller shares the same instance. The
 * label lambdas have a RowScope receiver, which matches the content slot of TextButton.
 */
package com.quanorex.android.features.payment.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

object ComposableSingletons {
    object CustomAlertKt {
        internal val okButtonText: @Composable RowScope.() -> Unit = { Text("OK") }
        internal val koButtonText: @Composable RowScope.() -> Unit = { Text("KO") }
        /**
         * Unlike the hard-coded OK and KO labels, this text comes from string resources, so it
         * follows the app's locale.
         */
        internal val acceptButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.button_accept)) }

        internal val alertBodyPreview: @Composable () -> Unit = {
            CustomAlertBody(
                message = "Message",
                checkMessage = null,
                onDismissRequest = {}
            )
        }

        /**
         * Both buttons use weight 1f, so they split the available row space equally.
         */
        internal val alertWithButtonsPreview: @Composable () -> Unit = {
            CustomAlertBody(
                message = "Message",
                checkMessage = null,
                onDismissRequest = {},
                buttons = {
                    TextButton(onClick = {}, modifier = Modifier.weight(1f), content = okButtonText)
                    TextButton(onClick = {}, modifier = Modifier.weight(1f), content = koButtonText)
                }
            )
        }

        /**
         * The check message contains HTML anchor markup rather than plain text.
         */
        internal val alertWithCheckPreview: @Composable () -> Unit = {
            CustomAlertBody(
                message = "Message",
                checkMessage = "He leido y acepto los <a target=\"_blank\" href=\"http://www.airline.example/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">términos y condiciones de transporte de la aerolínea</a>",
                onDismissRequest = {}
            )
        }
    }
}
