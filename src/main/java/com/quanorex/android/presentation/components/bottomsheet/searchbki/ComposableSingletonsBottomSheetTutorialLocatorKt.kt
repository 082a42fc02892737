package com.quanorex.android.presentation.components.bottomsheet.searchbki

import androidx.compose.runtime.Composable

/**
 * Singleton object to hold composable lambda instances for the BottomSheetTutorialLocator.
 */
object ComposableSingletonsBottomSheetTutorialLocatorKt {

    /**
     * Held as one shared lambda instance, so every caller reuses the same object.
     */
    internal val tutorialLocatorLambda: @Composable () -> Unit = {
        BottomSheetTutorialLocator()
    }
}
