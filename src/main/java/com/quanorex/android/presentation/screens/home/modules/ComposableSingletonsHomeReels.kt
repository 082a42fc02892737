/*
 * Holds one shared item lambda that adds a fixed horizontal gap of spacingRegular inside a lazy
 * list.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.spacingRegular

object ComposableSingletonsHomeReelsKt {
    /**
     * Only width is set, so the spacer adds horizontal spacing between neighbouring items.
     */
    internal val `lambda$-298872415`: @Composable
    LazyItemScope.() -> Unit =
        @Composable {
            Spacer(Modifier.width(spacingRegular))
        }
}
