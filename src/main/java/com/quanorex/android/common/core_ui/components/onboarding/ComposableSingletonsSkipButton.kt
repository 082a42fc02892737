/*
 * Holds composable lambdas as shared single instances. One is column-scoped content showing the
 * button_omit label. The other places SkipButton on a full-size grey backdrop. Both are exposed
 * through @JvmField as static fields.
 */
package com.quanorex.android.common.core_ui.components.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.labelMediumBlack
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsSkipButton {
    /**
     * Renders the button_omit string in the labelMediumBlack style. It uses spacingSemiLarge
     * horizontal padding and spacingMedium vertical padding.
     */
    @JvmField
    val lambda_1812621168: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_omit),
            modifier = Modifier.padding(
                horizontal = spacingSemiLarge,
                vertical = spacingMedium,
            ),
            style = labelMediumBlack,
        )
    }

    /**
     * Padding comes after fillMaxSize, so the content is inset by spacingRegular inside a backdrop
     * that still fills the space. SpaceAround with one child leaves equal space above and below
     * it, so the button is centred both ways.
     */
    @JvmField
    val lambda_1094006628: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = ibColorGrey200)
                .fillMaxSize()
                .padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The onClick lambda is empty, so tapping the button here has no effect.
            SkipButton(modifier = Modifier, onClick = {})
        }
    }
}
