/*
 * Registers three redemption booking destinations on a navigation graph: outbound results, return
 * results and a fee screen. Each one uses the same 900 ms horizontal slides. Data moves forward by
 * passing a model to navigateToWithParameterService under a NavArgsKeys key, not as route
 * arguments. Outbound results lead to return results or straight to fees. Return results lead only
 * to fees. The fee screen builds a passenger model and pushes the passengers route. The caller's
 * onBackToSearch is the only way out of the flow.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bookingmaps

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.presentation.screens.booking.redemptionflow.availability.RedemptionResultsScreen
import com.quanorex.android.presentation.screens.booking.redemptionflow.fee.FeeAviosAndMoneyScreen

/**
 * The Boolean passed to onBackToSearch tells the caller which exit was taken. It is false from the
 * outbound results back action and true from the fee screen's flight-without-Avios action.
 */
fun NavGraphBuilder.redemptionNavMap(
    navController: IberiaNavController,
    onBackToSearch: (Boolean) -> Unit,
) {
    // Every route enters from the right: forward slides left, pop slides right.
    composable<CommonDestination.BookingRoutes.RedemptionResultsRoute>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
    ) {
        // The outbound results screen has two forward exits. onContinue pushes return results with
        // the current redemption model, and onGoToNextScreen goes straight to the fee route. Its
        // back action does not pop the stack; it hands control to the caller with false.
        RedemptionResultsScreen(
            onContinue = { redemptionScreenModel ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.RedemptionReturnResultsRoute,
                    mapOf(NavArgsKeys.RedemptionScreenModel.key to redemptionScreenModel)
                )
            },
            onGoToNextScreen = { feeAviosRedemptionScreenModel ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.RedemptionFeeRoute,
                    mapOf(NavArgsKeys.FeeAviosRedemptionScreenModel.key to feeAviosRedemptionScreenModel))
            },
            onBackToSearch = {
                onBackToSearch(false)
            },
        )
    }

    // Return results reuse RedemptionResultsScreen on a separate route, so the same screen reached
    // twice sits in two back-stack entries.
    composable<CommonDestination.BookingRoutes.RedemptionReturnResultsRoute>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
    ) {
        // onContinue is empty here, so this instance never pushes a further results step. Back
        // pops to the outbound results entry rather than leaving the flow.
        RedemptionResultsScreen(
            onContinue = { },
            onGoToNextScreen = { feeAviosRedemptionScreenModel ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.RedemptionFeeRoute,
                    mapOf(NavArgsKeys.FeeAviosRedemptionScreenModel.key to feeAviosRedemptionScreenModel)
                )
            },
            onBackToSearch = {
                navController.popBackStack()
            },
        )
    }

    // Both results routes push this route with the same FeeAviosRedemptionScreenModel key, so
    // popping returns to whichever results screen opened it.
    composable<CommonDestination.BookingRoutes.RedemptionFeeRoute>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
    ) {
        // onContinueClick builds BkiPassengerScreenModel from positional arguments in constructor
        // order, not the lambda's order. fareRequest and model come third and fourth, the fare
        // response is wrapped as FareModel.RedemptionFare, and the last two slots are null.
        FeeAviosAndMoneyScreen(
            onContinueClick = { airports, userInfo, passengersSecurityInfo, countries, phoneCodes, companies, model, fareRequest, fareResponse ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.PassengersRoute,
                    mapOf(NavArgsKeys.PassengersScreenModel.key to BkiPassengerScreenModel(
                        airports,
                        userInfo,
                        fareRequest,
                        model,
                        FareModel.RedemptionFare(fareResponse),
                        passengersSecurityInfo,
                        countries,
                        phoneCodes,
                        companies,
                        null,
                        null,
                    ))
                )
            },
            onFlightWithoutAviosClick = { onBackToSearch(true) },
            onGoBack = {
                navController.popBackStack()
            }
        )
    }
}
