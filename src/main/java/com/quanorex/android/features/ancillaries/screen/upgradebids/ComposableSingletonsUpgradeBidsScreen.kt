/*
 * Keeps two RowScope content lambdas as single shared instances, each composing one localized
 * button label as Text.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

internal object ComposableSingletonsUpgradeBidsScreen {
    /**
     * The explicit black color overrides whatever content color the surrounding button would pass
     * down.
     */
    val lambda1467898078: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.button_keep_offer), color = Color.Black)
    }

    /**
     * No color is given, so this label takes the inherited default text color.
     */
    val lambda959614823: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.button_cancel_offer))
    }
}
