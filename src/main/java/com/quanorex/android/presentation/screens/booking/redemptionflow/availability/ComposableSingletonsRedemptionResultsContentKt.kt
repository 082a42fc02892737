/*
 * Holds one composable lambda for a LazyItemScope that adds a Spacer with top padding of
 * spacingRegular, used as a gap item in a lazy list.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ComposableSingletonsRedemptionResultsContentKt {
    internal val `lambda$130170422`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = spacingRegular))
    }
}
