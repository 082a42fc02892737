/*
 * Holds one composable lambda that renders TripEmptyList with the trips search placeholder title
 * and message, built once when the object is first accessed and then reused.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R

// Cached composable lambdas used by the TripEmptyList preview.
object `ComposableSingletons$TripEmptyListKt` {
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      213446663,
      false,
      @Composable {
        // Both strings are resolved with stringResource during composition, so they follow the
        // current configuration.
        TripEmptyList(
          emptyListTitle = stringResource(R.string.label_trips_search_placeholder_title),
          emptyListDescription = stringResource(R.string.label_trips_search_placeholder_msg),
        )
      },
    ) as @Composable () -> Unit
}
