/*
 * Supplies one shared lambda that adds a fixed vertical gap as an item of a lazy list.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ComposableSingletonsAvailabilityResultsContent {
    /**
     * The Spacer has no size of its own, so its top padding alone sets its height to
     * spacingRegular and its width stays zero.
     */
    internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.padding(
                top = spacingRegular,
            ),
        )
    }
}
