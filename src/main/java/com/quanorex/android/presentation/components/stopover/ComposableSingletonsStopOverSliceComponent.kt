/*
 * Holds one shared composable lambda that draws StopOverSliceComponent with a click handler that
 * does nothing.
 */
package com.quanorex.android.presentation.components.stopover

import androidx.compose.runtime.Composable

@androidx.compose.runtime.Stable
internal object ComposableSingletonsStopOverSliceComponent {
  @JvmField val `lambda-1`: @Composable () -> Unit = {
    StopOverSliceComponent(
      onClick = 
      {}
    )
  }
}
