/*
 * Keeps one shared composable lambda that draws the label of the ancillaries banner button inside
 * a RowScope. The object creates it once through composableLambdaInstance, so every caller reuses
 * the same instance instead of building a new lambda.
 */
package com.quanorex.android.features.ancillaries.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelMedium

// Cached content of the ancillaries banner text button.
internal object `ComposableSingletons$AncillariesBannerKt` {
    /**
     * The unchecked cast restores the RowScope receiver type, because composableLambdaInstance
     * hands back a general composable lambda.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$2034226961`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 2034226961,
        tracked = false,
        block = @Composable fun RowScope.() {
            Text(
                text = stringResource(id = R.string.button_ancillaries_mmb_landing_entry),
                color = ibColorPrimaryRed500,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = labelMedium,
            )
        },
    ) as @Composable RowScope.() -> Unit
}
