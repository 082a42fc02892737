/*
 * Holds one composable lambda that renders TripList on its first tab with eight sample trips and
 * click handlers that do nothing. The object creates the lambda once, on first access, and every
 * later use shares that instance.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.trips.model.TripActionUiModel

// Cached composable lambdas used by the TripList preview.
object `ComposableSingletons$TripListKt` {
  /**
   * The int is the key handed to composableLambdaInstance for this lambda, and the result is cast
   * to a plain composable function type.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      -1020051293,
      false,
      @Composable {
        // Each entry copies TripInfoUiModelSample and overrides only the fields named: default,
        // round-trip and multi-segment icons, three ribbon highlights, a lone SOLVE_ISSUES or
        // CHECK_IN action, and an empty action list. Handlers ignore their arguments; delete takes
        // one and the rest take two.
        TripList(
          selectedTab = 0,
          trips =
            listOf(
              TripInfoUiModelSample,
              TripInfoUiModelSample.copy(flightTypeIcon = R.drawable.ic_round_trip),
              TripInfoUiModelSample.copy(flightTypeIcon = R.drawable.ic_multi_segment_trip),
              TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_info,
                flightTypeIcon = R.drawable.ic_round_trip,
                availableActions = listOf(TripActionUiModel.SOLVE_ISSUES),
              ),
              TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_on_hold,
                flightTypeIcon = R.drawable.ic_round_trip,
              ),
              TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_air_shuttle,
                flightTypeIcon = R.drawable.ic_round_trip,
              ),
              TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_air_shuttle,
                flightTypeIcon = R.drawable.ic_round_trip,
                availableActions = listOf(TripActionUiModel.CHECK_IN),
              ),
              TripInfoUiModelSample.copy(availableActions = emptyList()),
            ),
          onViewDetailsClick = { _, _ -> },
          onCheckInClick = { _, _ -> },
          onConfirmBookingClick = { _, _ -> },
          onSolveIssuesClick = { _, _ -> },
          onShareTripClick = { _, _ -> },
          onDeleteTripClick = { _ -> },
        )
      },
    ) as @Composable () -> Unit
}
