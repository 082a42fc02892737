/*
 * Registers three booking destinations (availability results, upselling and summary) on a
 * NavGraphBuilder, all driven by one shared navController. Data moves forward through
 * navigateToWithParameterService as a single model stored under a NavArgsKeys entry. Availability
 * results hands its model to upselling. Upselling either returns to availability results with a
 * new model, moves on to the booking summary, or jumps to the manage-my-booking flight change
 * summary. The summary builds a BkiPassengerScreenModel for the passengers route. Back actions
 * either call navigateUp or hand control to the caller through onBackToSearch.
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
import com.quanorex.android.presentation.screens.booking.normalflow.availability.AvailabilityResultsScreen
import com.quanorex.android.presentation.screens.booking.normalflow.summary.AvailabilitySummaryScreen
import com.quanorex.android.presentation.screens.booking.upselling.UpsellingScreen

/**
 * Every back-to-search path in this graph calls onBackToSearch with false, so the caller never
 * receives true from these screens.
 */
fun NavGraphBuilder.bookingNavMap(
    navController: IberiaNavController,
    onBackToSearch: (Boolean) -> Unit
) {
    // Every booking screen slides in from the right and back out to the right on pop
    composable<CommonDestination.BookingRoutes.AvailabilityResultRoute>(
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900))
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900))
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
        }
    ) {
        // Back from results calls navigateUp only when isIberiaClassicLastActivity returns false.
        // When it returns true, back goes to onBackToSearch(false) instead, as the screen's own
        // back-to-search action does.
        AvailabilityResultsScreen(
            onContinue = { model ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.UpsellingRoute,
                    mapOf(NavArgsKeys.UpsellingScreenModel.key to model)
                )
            },
            onBackClick = {
                if (!navController.isIberiaClassicLastActivity()) navController.navigateUp()
                else onBackToSearch(false)
            },
            onBackToSearch = {
                onBackToSearch(false)
            }
        )
    }
    // Upselling can navigate back to AvailabilityResultRoute with a fresh model, so availability
    // results may be shown more than once in one booking before the summary is reached.
    composable<CommonDestination.BookingRoutes.UpsellingRoute>(
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900))
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900))
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
        }
    ) {

        // The booking summary and the voluntary flight change summary both receive their model
        // under the same SummaryScreenModel key, even though they are different routes. The flight
        // change route is in ManageMyBookingRoutes, so this callback leaves the booking routes.
        UpsellingScreen(
            onContinueToReturnTrip = { model ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.AvailabilityResultRoute,
                    mapOf(
                        NavArgsKeys.AvailabilityScreenModel.key to model
                    )
                )
            },
            onContinueToSummary = { model ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.SummaryRoute,
                    mapOf(NavArgsKeys.SummaryScreenModel.key to model)
                )
            },
            onContinueToFlightChangeSummary = { model ->
                navController.navigateToWithParameterService(
                    CommonDestination.ManageMyBookingRoutes.VoluntaryFlightChangeSummaryRoute,
                    mapOf(NavArgsKeys.SummaryScreenModel.key to model)
                )
            },
            onBackPressed = {
                navController.navigateUp()
            }
        )
    }
    // The summary is the last step of this graph. It gathers everything the passengers screen
    // needs and packs it into one model.
    composable<CommonDestination.BookingRoutes.SummaryRoute>(
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900))
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900))
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
        }
    ) {

        // The callback's eleven values arrive by position, so their order must match the
        // callback's declared signature. Several are renamed when copied into
        // BkiPassengerScreenModel: userModel becomes userInfo, associated becomes associates,
        // companies becomes frequentFlyerCompanies and pointsEarnedForBookingModel becomes points.
        // A null fare leaves fareModel null. A non-null fare is wrapped in FareModel.Fare.
        AvailabilitySummaryScreen(
            onGoToNextScreen = { topBarFlightAirports,
                                       userModel,
                                       userPassengersSecurityInfo,
                                       countries,
                                       phoneCodes,
                                       companies,
                                       associated,
                                       fare,
                                       fareRequest,
                                       pointsEarnedForBookingModel,
                                       discountsDataModel
                ->
                navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.PassengersRoute,
                    mapOf(
                        NavArgsKeys.PassengersScreenModel.key to BkiPassengerScreenModel(
                            topBarFlightAirports = topBarFlightAirports,
                            userInfo = userModel,
                            fareRequest = fareRequest,
                            associates = associated,
                            fareModel = fare?.let { FareModel.Fare(it) },
                            passengersSecurityInfo = userPassengersSecurityInfo,
                            countries = countries,
                            phoneCodes = phoneCodes,
                            frequentFlyerCompanies = companies,
                            discountModel = discountsDataModel,
                            points = pointsEarnedForBookingModel
                        )
                    )
                )
            },
            onBackPressed = {
                navController.navigateUp()
            },
            onBackToSearch = {
                onBackToSearch(false)
            }
        )
    }
}
