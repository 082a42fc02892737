/*
 * Registers the voluntary flight-change destinations of manage-my-booking: the flight selection
 * screen, the change summary and the price breakdown. Each screen reports user actions through
 * callbacks, and each callback pushes another route on navController with a single value stored
 * under a NavArgsKeys key. Payment is handed to the caller's navigateToPayment after fare, points
 * and import data are saved on the controller. All three screens share the caller's onBackPressed.
 */
package com.quanorex.android.features.mmb.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.PriceBreakDownScreen
import com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange.VoluntaryFlightChangeScreen
import com.quanorex.android.features.mmb.features.flightchange.voluntary.summary.VoluntaryFlightChangeSummaryScreen
import com.quanorex.android.features.payment.navigation.PaymentNavDestination

/**
 * navigateToPayment receives only the PaymentDataBridge, so the other payment values must reach
 * the next screen through navController.saveData instead.
 */
fun NavGraphBuilder.flightChangesNavMap(
    navController: IberiaNavController,
    context: Context,
    navigateToPayment: (PaymentDataBridge) -> Unit,
    onBackPressed: () -> Unit
) {
    // No transitions are given here, so this destination uses the enclosing graph's defaults.
    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryFlightChangeRoute> {
        // The screen model emitted on continue leaves the manage-my-booking routes for the booking
        // availability results route.
        VoluntaryFlightChangeScreen(
            onContinueToOffers = {
                navController.navigateToWithParameterService(
                    route = CommonDestination.BookingRoutes.AvailabilityResultRoute,
                    arguments = mapOf(NavArgsKeys.AvailabilityScreenModel.key to it)
                )
            },
            onBack = onBackPressed,
        )
    }

    // With tween(900), a forward push slides this screen in toward the left, and the previous
    // screen slides out toward the left, over 900 ms each. On pop, both directions reverse to the
    // right.
    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryFlightChangeSummaryRoute>(
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left, tween(900)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left, tween(900)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right, tween(900)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right, tween(900)
            )
        }
    ) {
        // Three callbacks push routes with one keyed argument each. Confirmation goes through
        // navigateSafelyToWithParameterService rather than navigateToWithParameterService. For
        // payment, fare, pointsSummary and importModel are saved before the hand-off, so they are
        // already stored when navigateToPayment runs.
        VoluntaryFlightChangeSummaryScreen(goToFlightCompleteInfo = {
            navController.navigateToWithParameterService(
                route = CommonDestination.ManageMyBookingRoutes.FlightSliceCompleteInfoRoute,
                arguments = mapOf(NavArgsKeys.SliceDetailScreenModel.key to it),
            )
        }, gotoPriceBreakDown = {
            navController.navigateToWithParameterService(
                route = CommonDestination.ManageMyBookingRoutes.VoluntaryChangePriceBreakDownScreenRoute,
                arguments = mapOf(NavArgsKeys.PriceBreakDown.key to it)
            )
        }, navigateToConfirmation = {
            navController.navigateSafelyToWithParameterService(
                route = PaymentNavDestination.PaymentRoutes.LegacyPaymentConfirmationRoute,
                arguments = mapOf(NavArgsKeys.ConfirmPaymentData.key to it)
            )
        }, navigateToPayment = { paymentBridge, fare, pointsSummary, importModel ->
            navController.saveData(
                arguments = mapOf(
                    NavArgsKeys.Fare.key to fare,
                    NavArgsKeys.PointsEarnedForBooking.key to pointsSummary,
                    NavArgsKeys.ImportOrderModel.key to importModel
                )
            )
            navigateToPayment.invoke(paymentBridge)
        }, onBack = onBackPressed
        )
    }

    // These are the same 900 ms left and right slides as the summary, so moving from summary to
    // breakdown and back looks consistent.
    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryChangePriceBreakDownScreenRoute>(
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left, tween(900)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left, tween(900)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right, tween(900)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right, tween(900)
            )
        }
    ) {
        // Its data arrives under NavArgsKeys.PriceBreakDown from the summary's gotoPriceBreakDown,
        // so back is the only callback wired here.
        PriceBreakDownScreen(onBack = onBackPressed)
    }
}
