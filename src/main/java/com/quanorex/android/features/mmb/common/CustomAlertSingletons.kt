/*
 * Holds ready-made composable lambdas that call CustomAlert in three setups: a message alone, a
 * message with a row of two buttons, and a message with a check message. The private label lambdas
 * feed the private row lambda, which is passed to the buttons slot. Every click and dismiss
 * handler is empty, so nothing reacts to input.
 */
package com.quanorex.android.features.mmb.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R

object CustomAlertSingletons {

    /**
     * Takes its text from string resources, while the OK and KO labels are literals.
     */
    val acceptButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.button_accept))
    }

    /**
     * A null checkMessage asks for no check line, and no buttons are passed.
     */
    val messageAlert = @Composable {
        CustomAlert(
            message = "Message",
            checkMessage = null,
            onDismissRequest = {}
        )
    }

    private val okButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }

    private val koButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "KO")
    }

    /**
     * Both buttons carry weight 1f, so they split the row's width evenly, half each.
     */
    private val twoButtonsRow: @Composable RowScope.() -> Unit = {
        TextButton(onClick = { }, modifier = Modifier.weight(1f), content = okButtonText)
        TextButton(onClick = { }, modifier = Modifier.weight(1f), content = koButtonText)
    }

    val alertWithButtons =
        @Composable {
            CustomAlert(
                message = "Message",
                checkMessage = null,
                onDismissRequest = {},
                buttons = twoButtonsRow
            )
        }

    /**
     * The check message is raw HTML anchor markup rather than plain text.
     */
    val alertWithTermsCheck =
        @Composable {
            CustomAlert(
                message = "Message",
                checkMessage = "He leido y acepto los <a target=\"_blank\" href=\"http://www.vueling.com/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">términos y condiciones de transporte de Vueling</a>",
                onDismissRequest = {}
            )
        }

}
