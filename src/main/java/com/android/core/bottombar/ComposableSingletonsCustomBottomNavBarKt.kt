/*
 * scaffoldWithBottomBar composes a Scaffold that takes its bottom bar and body from the other two
 * lambdas. Taps on the bar are discarded, and the body ignores its padding and draws nothing.
 */
package com.android.core.bottombar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

// Composable lambdas for a scaffold hosting CustomBottomNavBar.
@Suppress("CodeSmell")
internal object ComposableSingletonsCustomBottomNavBarKt {
  val bottomBarContent: @Composable () -> Unit = {
    CustomBottomNavBar(onItemSelected = {})
  }

  val scaffoldContent: @Composable (PaddingValues) -> Unit = { _ ->
  }

  val scaffoldWithBottomBar: @Composable () -> Unit = {
    Scaffold(
      bottomBar = bottomBarContent,
      content = scaffoldContent
    )
  }
}
