/*
 * Registers the booking-search destinations on a navigation graph: the booking and redemption
 * sub-graphs, then the reels, passenger and booking-destination screens. Every destination shares
 * one NavigationDependencies. Its navController handles moves inside this graph, and its
 * onActionEvent callback passes MapEvents to the host for moves that leave it. Data flows forward
 * from the destination screen, which packs its results into a passenger screen model sent as a
 * navigation argument. The passenger screen's actions then branch to payment, ancillaries, login,
 * back to search or up the stack.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.bookingsearchmap

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination.AncillaryRoutes
import com.android.core.navigation.CommonDestination.BookSearchRoutes
import com.android.core.navigation.CommonDestination.BookingRoutes
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel
import com.quanorex.android.features.payment.navigation.PaymentNavDestination.PaymentRoutes
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.navigation.maps.submaps.bookingmaps.bookingNavMap
import com.quanorex.android.presentation.navigation.maps.submaps.bookingmaps.redemptionNavMap
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerScreen
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerScreenAction
import com.quanorex.android.presentation.screens.bookingdestinations.BookingDestinationScreen
import com.quanorex.android.presentation.screens.favorites.ReelsFavoritesScreen

/**
 * Adds destinations to the receiver graph. The context in navDependencies must be an Activity,
 * because the reels and booking-destination screens cast it to one on back; any other context
 * throws ClassCastException.
 */
fun NavGraphBuilder.bookingSearchNavMap(
    navDependencies: NavigationDependencies,
) {
    // Both sub-graphs forward the flag they pass back as the first argument of
    // NavigateToBookingSearchActivity and fix the second argument to false.
    bookingNavMap(
        navController = navDependencies.navController,
        onBackToSearch = {
            navDependencies.onActionEvent.invoke(MapEvent.NavigateToBookingSearchActivity(it, false))
        },
    )
    // Uses the same callback shape as the booking sub-graph, so returning to search from
    // redemption behaves the same way.
    redemptionNavMap(
        navController = navDependencies.navController,
        onBackToSearch = {
            navDependencies.onActionEvent.invoke(MapEvent.NavigateToBookingSearchActivity(it, false))
        },
    )
    composable<BookSearchRoutes.ReelsRoute> {
        // Back finishes the whole host Activity instead of popping the back stack, so this screen
        // acts as an exit point.
        ReelsFavoritesScreen(
            onBack = {
                (navDependencies.context as Activity).finish()
            },
        )
    }
    // Going forward slides both entering and leaving screens left, and popping slides them right.
    // All four transitions use a 900 ms tween, so changing one duration without the others puts
    // the paired screens out of step.
    composable<BookingRoutes.PassengersRoute>(
        enterTransition = {
            slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(900))
        },
        exitTransition = {
            slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(900))
        },
        popEnterTransition = {
            slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(900))
        },
        popExitTransition = {
            slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(900))
        },
    ) {
        BkiPassengerScreen(
            onAction = {
                when (it) {
                    is BkiPassengerScreenAction.BackToSearch -> {
                        // Unlike the sub-graph callbacks, both flags are fixed to false here.
                        navDependencies.onActionEvent.invoke(
                            MapEvent.NavigateToBookingSearchActivity(false, false),
                        )
                    }

                    is BkiPassengerScreenAction.GoBack -> {
                        // Pops to the previous destination in this graph without involving the
                        // host.
                        navDependencies.navController.navigateUp()
                    }

                    is BkiPassengerScreenAction.NavigateToLogin -> {
                        // The launcher travels inside the event so the host can start login and
                        // deliver its result back to this screen.
                        navDependencies.onActionEvent.invoke(
                            MapEvent.NavigateToLoginFromBKI(it.launcher),
                        )
                    }

                    is BkiPassengerScreenAction.NavigateToNewPayment -> {
                        // navigate to the new payment methods screen
                        navDependencies.navController.navigateTo(
                            route = PaymentRoutes.PaymentMethodsRoute(
                                infoKey = it.infoKey,
                            ),
                        )
                    }

                    is BkiPassengerScreenAction.NavigateToPayment -> {
                        // A true flag keeps payment inside this graph on the legacy route,
                        // carrying the on-hold notification model alongside the payment data. Any
                        // other value hands payment to the host with a null second argument.
                        when (it.isOnHold2Hs) {
                            true -> {
                                navDependencies.navController.navigateToWithParameterService(
                                    route = PaymentRoutes.LegacyPaymentMethodsRoute,
                                    arguments = mapOf(
                                        NavArgsKeys.PaymentData.key to it.paymentDataBridge,
                                        NavArgsKeys.NotificationOnHoldModel.key to it.onHoldNotificationModel,
                                    ),
                                )
                            }

                            else -> {
                                navDependencies.onActionEvent.invoke(
                                    MapEvent.NavigateToPayment(
                                        it.paymentDataBridge,
                                        null,
                                    ),
                                )
                            }
                        }
                    }

                    is BkiPassengerScreenAction.NavigateToAncillaries -> {
                        // Ancillary data rides under the AncillaryDataBridge key, so the list
                        // route must read that same key.
                        navDependencies.navController.navigateToWithParameterService(
                            AncillaryRoutes.ListRoute,
                            mapOf(
                                NavArgsKeys.AncillaryDataBridge.key to it.ancillariesData,
                            ),
                        )
                    }
                }
            },
        )
    }
    composable<BookingRoutes.BookingDestinationRoute> {
        // The eleven lambda values are passed to BkiPassengerScreenModel by position in a
        // different order than they arrive. For example, fareRequest comes before associateModel,
        // and discountConf comes before bookingResponse. Any change must match the constructor
        // order, not the lambda order.
        BookingDestinationScreen(
            onContinue = { topBarFlightAirport, user, securityInfo, iatCountries, iatPhones, iatCompanies, associateModel, faringResponse, fareRequest, bookingResponse, discountConf ->
                navDependencies.navController.navigateToWithParameterService(
                    route = BookingRoutes.PassengersRoute,
                    arguments = mapOf(
                        NavArgsKeys.PassengersScreenModel.key to BkiPassengerScreenModel(
                            topBarFlightAirport,
                            user,
                            fareRequest,
                            associateModel,
                            faringResponse?.let {
                                // A null faringResponse passes null through; otherwise it is
                                // wrapped as a Fare variant of FareModel.
                                FareModel.Fare(it)
                            },
                            securityInfo,
                            iatCountries,
                            iatPhones,
                            iatCompanies,
                            discountConf,
                            bookingResponse,
                        ),
                    ),
                )
            },
            onBack = {
                (navDependencies.context as Activity).finish()
            },
        )
    }
}
