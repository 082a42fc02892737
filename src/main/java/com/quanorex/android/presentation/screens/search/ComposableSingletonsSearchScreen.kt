/*
 * Stores one composable lambda in a mutable JVM field; it renders the locator tutorial inside a
 * column scope using the modifier it is given.
 */
package com.quanorex.android.presentation.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.presentation.components.bottomsheet.searchbki.BottomSheetTutorialLocator

/**
 * Because lambda1 is a var, assigning a new lambda changes what every later caller renders.
 */
object ComposableSingletonsSearchScreen {
    // Bottom sheet content showing the locator tutorial
    @JvmField
    var lambda1: (@Composable ColumnScope.(Modifier) -> Unit) =
        { modifier ->
            BottomSheetTutorialLocator(modifier)
        }
}
