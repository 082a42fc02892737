/*
 * Holds one composable lambda that calls PassengerSeatAssignmentScreen with empty back, seat map
 * and next screen callbacks, so navigation from it does nothing.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPassengerSeatAssignmentScreenKt {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1742620103, false, @Composable {

        // All three callbacks are empty.
        PassengerSeatAssignmentScreen(onBackClick = {  },
        navigateToSeatMap = {  },
        onGoToNextScreen = {  })

    }) as Function2<Composer, Int, Unit>
}
