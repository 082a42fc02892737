/*
 * Holds one stored composable lambda that draws LoginCardBlock centred in a full-size red Column.
 * The block gets two pairs of an empty string followed by SuccessFullValidation, then four
 * do-nothing lambdas.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Suppress("ktlint:standard:filename")
object `ComposableSingletons$LoginCardBlockKt` {
    /**
     * Modifier order matters here: background is applied before padding, so the red also fills the
     * spacingRegular inset. The card is then laid out only inside that padded area.
     */
    internal val `lambda$1342528305`: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxSize().background(Color.Red).padding(spacingRegular),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                LoginCardBlock(
                    Modifier,
                    "",
                    Validation.SuccessFullValidation,
                    "",
                    Validation.SuccessFullValidation,
                    {},
                    {},
                    {},
                    {}
                )
            }
        )
    }
}
