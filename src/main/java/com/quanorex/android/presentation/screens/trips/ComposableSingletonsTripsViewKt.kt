/*
 * Holds three pairs of composable lambdas that show TripsView states inside a Scaffold: loading,
 * empty and a filled trip list. In each pair the even-numbered lambda draws the Scaffold and
 * passes the odd-numbered one as content. That content lambda receives the Scaffold's
 * PaddingValues and applies them before its own spacing. All six are created once, when the object
 * is first accessed, and then reused.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.trips.model.TripActionUiModel
import com.quanorex.android.presentation.theme.spacing3XLarge
import com.quanorex.android.presentation.theme.spacingRegular

// Cached composable lambdas used by the TripsView previews.
object `ComposableSingletons$TripsViewKt` {
  /**
   * Unlike the other content lambdas, this one pads all four sides with spacingRegular after the
   * Scaffold insets. Each edge therefore gets its Scaffold inset plus spacingRegular.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-1`: @Composable (PaddingValues) -> Unit =
    composableLambdaInstance(
      55718476,
      false,
      @Composable { paddings: PaddingValues ->
        TripListLoading(
          modifier =
            Modifier
              .fillMaxSize()
              .padding(paddings)
              .padding(spacingRegular),
        )
      },
    ) as @Composable (PaddingValues) -> Unit

  /**
   * lambda-1 is read only when this lambda runs, after the object has finished initializing, so
   * the order of the fields does not affect it.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-2`: @Composable () -> Unit =
    composableLambdaInstance(
      -1516775026,
      false,
      @Composable { Scaffold(content = `lambda-1`) },
    ) as @Composable () -> Unit

  /**
   * Uses the same layout as the TripsTabsView content: Scaffold insets, then spacingRegular on
   * start and end, then spacing3XLarge on top. Title and message come from the trips search
   * placeholder strings, resolved during composition.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-3`: @Composable (PaddingValues) -> Unit =
    composableLambdaInstance(
      1638603167,
      false,
      @Composable { paddings: PaddingValues ->
        TripEmptyList(
          modifier =
            Modifier
              .fillMaxSize()
              .padding(paddings)
              .padding(horizontal = spacingRegular)
              .padding(top = spacing3XLarge),
          emptyListTitle = stringResource(R.string.label_trips_search_placeholder_title),
          emptyListDescription = stringResource(R.string.label_trips_search_placeholder_msg),
        )
      },
    ) as @Composable (PaddingValues) -> Unit

  /**
   * Wraps lambda-3 in a Scaffold, which supplies the PaddingValues that lambda-3 applies before
   * its own spacing.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-4`: @Composable () -> Unit =
    composableLambdaInstance(
      72722785,
      false,
      @Composable { Scaffold(content = `lambda-3`) },
    ) as @Composable () -> Unit

  /**
   * Uses the same eight sample trips and no-op handlers as the TripList singleton, but passes no
   * selectedTab. Each entry overrides only icons or actions of TripInfoUiModelSample. The list is
   * written out again here, so a change to one list does not reach the other.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-5`: @Composable (PaddingValues) -> Unit =
    composableLambdaInstance(
      -1289149944,
      false,
      @Composable { paddings: PaddingValues ->
        TripList(
          modifier =
            Modifier
              .fillMaxSize()
              .padding(paddings)
              .padding(horizontal = spacingRegular)
              .padding(top = spacing3XLarge),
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
    ) as @Composable (PaddingValues) -> Unit

  /**
   * Wraps lambda-5 in a Scaffold. Its int key differs from the keys of the other five lambdas in
   * this object.
   */
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-6`: @Composable () -> Unit =
    composableLambdaInstance(
      -1347403514,
      false,
      @Composable { Scaffold(content = `lambda-5`) },
    ) as @Composable () -> Unit
}
