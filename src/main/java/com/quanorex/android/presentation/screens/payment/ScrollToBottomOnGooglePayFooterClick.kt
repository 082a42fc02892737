/*
 * Animates scrolling to maxValue, the bottom of the scrollable content.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.scrollToBottomOnGooglePayFooterClick() {
    animateScrollTo(maxValue)
}
