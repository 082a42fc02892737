/*
 * Provides shared destination content: emptyContent ignores its back stack entry and draws only an
 * empty full-size Box, for destinations that show nothing of their own.
 */
package com.quanorex.android.presentation.navigation.maps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

object NavigationMapSingletons {
  // Empty destination content that fills the whole screen
  internal val emptyContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        Box(modifier = Modifier.fillMaxSize())
    }
}
