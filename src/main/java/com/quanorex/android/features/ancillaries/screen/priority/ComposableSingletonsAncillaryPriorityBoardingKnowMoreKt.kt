package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.runtime.Composable

/**
 * Preview of the know-more screen; closing does nothing.
 */
internal object `ComposableSingletons$AncillaryPriorityBoardingKnowMoreKt` {

    // Preview content for the "know more" screen
    internal val `lambda$-141837833`: @Composable () -> Unit = {
        AncillaryPriorityBoardingKnowMore(onAcceptClick = {})
    }
}
