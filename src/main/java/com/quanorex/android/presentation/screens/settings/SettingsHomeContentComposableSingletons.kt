/*
 * Holds six composable text lambdas in mutable object fields, each rendering one localized string.
 * Four take only a RowScope receiver, and two also take a Modifier that they pass to the Text
 * along with the bodySmall style.
 */
package com.quanorex.android.presentation.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall

/**
 * Every field is a var, so reassigning one changes what each later reader of that field renders.
 */
internal object SettingsHomeContentComposableSingletons {
    /**
     * Renders the same cancel label as lambda_5.
     */
    var lambda_1: @Composable RowScope.() -> Unit = 
        @Composable { Text(text = stringResource(id = R.string.button_cancel)) }

    var lambda_2: @Composable RowScope.() -> Unit = 
        @Composable { Text(text = stringResource(id = R.string.button_accept)) }

    /**
     * The caller supplies the Modifier, so the label's size and placement come from outside; only
     * its text and style are fixed here.
     */
    var lambda_3: @Composable RowScope.(Modifier) -> Unit = 
        @Composable { contentModifier: Modifier ->
            Text(
                text = stringResource(id = R.string.label_commercial_notifications),
                modifier = contentModifier,
                style = bodySmall
            )
        }

    var lambda_4: @Composable RowScope.(Modifier) -> Unit = 
        @Composable { contentModifier: Modifier ->
            Text(
                text = stringResource(id = R.string.title_alert_tracking_personalization),
                modifier = contentModifier,
                style = bodySmall
            )
        }

    var lambda_5: @Composable RowScope.() -> Unit = 
        @Composable { Text(text = stringResource(id = R.string.button_cancel)) }

    var lambda_6: @Composable RowScope.() -> Unit = 
        @Composable { Text(text = stringResource(id = R.string.button_settings)) }

}
