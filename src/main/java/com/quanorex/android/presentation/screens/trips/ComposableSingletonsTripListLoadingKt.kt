/*
 * Holds one composable lambda that calls TripListLoading with all its defaults, created once when
 * the object is first accessed and then shared.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by the TripListLoading preview.
object `ComposableSingletons$TripListLoadingKt` {
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      241424871,
      false,
      @Composable { TripListLoading() },
    ) as @Composable () -> Unit
}
