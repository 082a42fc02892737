/*
 * Keeps one composable lambda that draws HandbagAtRiskBottomSheet inside a padded, full-size,
 * centered column for previews. Because it lives in an object, the lambda is built once and the
 * same instance is reused on every read.
 */
package com.quanorex.android.features.ancillaries.screen.list.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ComposableSingletonsHandbagAtRiskBottomSheetKt {
    // Preview content: the bottom sheet centered in a padded full-size column, with no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Arguments are positional: a bare Modifier, a model built from two true flags, and
            // two empty callbacks. Their roles follow the parameter order of
            // HandbagAtRiskBottomSheet.
            HandbagAtRiskBottomSheet(
                Modifier,
                HandbagAtRiskBottomSheetModel(true, true),
                {},
                {},
            )
        }
    }
}
