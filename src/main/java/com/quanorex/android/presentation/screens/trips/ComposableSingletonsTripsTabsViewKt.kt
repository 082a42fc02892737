/*
 * Holds two composable lambdas that together render TripsTabsView inside a Scaffold. lambda-2
 * draws the Scaffold and hands it lambda-1 as content, and lambda-1 receives the Scaffold's
 * PaddingValues and passes them on to TripsTabsView. Both are created once, on first access of the
 * object.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.quanorex.android.presentation.theme.spacing3XLarge
import com.quanorex.android.presentation.theme.spacingRegular

// Cached composable lambdas used by the TripsTabsView preview.
object `ComposableSingletons$TripsTabsViewKt` {
  /**
   * Padding modifiers stack in order: Scaffold insets first, then spacingRegular on start and end,
   * then spacing3XLarge on top. The top inset is therefore the Scaffold's top plus spacing3XLarge.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-1`: @Composable (PaddingValues) -> Unit =
    composableLambdaInstance(
      -305860182,
      false,
      @Composable { paddings: PaddingValues ->
        TripsTabsView(
          modifier =
            Modifier
              .fillMaxSize()
              .padding(paddings)
              .padding(horizontal = spacingRegular)
              .padding(top = spacing3XLarge),
          onViewDetailsClick = { _, _ -> },
          onCheckInClick = { _, _ -> },
          onConfirmBookingClick = { _, _ -> },
          onSolveIssuesClick = { _, _ -> },
          onShareTripClick = { _, _ -> },
          onDeleteTripClick = { _ -> },
        )
      },
    ) as @Composable (PaddingValues) -> Unit

  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-2`: @Composable () -> Unit =
    composableLambdaInstance(
      59269544,
      false,
      @Composable { Scaffold(content = `lambda-1`) },
    ) as @Composable () -> Unit
}
