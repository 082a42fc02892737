/*
 * Adds the booking flow's screens to the navigation graph and turns each screen's navigation
 * events into navController calls or host events. A screen hands its next model to the following
 * screen through navigateToWithParameterService under a NavArgsKeys key, so the model travels with
 * the navigation call rather than in the route. Upselling can open the itinerary route again with
 * a new availability model. Exits that leave the graph, such as to search or to a web page, go to
 * the host through onAction.
 */
package com.quanorex.android.features.booking.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.features.booking.features.booking.availability.ItineraryScreen
import com.quanorex.android.features.booking.features.booking.availability.ItineraryScreenNavigation
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryNavigation
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryScreen
import com.quanorex.android.features.booking.features.booking.upselling.UpsellingItineraryScreen
import com.quanorex.android.features.booking.features.booking.upselling.UpsellingItineraryScreenNavigation
import com.quanorex.android.features.booking.features.confirmation.PaymentConfirmationNavigation
import com.quanorex.android.features.booking.features.confirmation.PaymentConfirmationScreen
import com.quanorex.android.features.booking.features.pricecalendar.screen.PriceCalendarScreen

/**
 * Registers the booking feature's destinations: price calendar, itinerary availability, upselling,
 * summary and payment confirmation. Every exit to search goes through onAction to the host.
 */
fun NavGraphBuilder.bkiNavMap(
    navController: IberiaNavController,
    onAction: (MapEvent) -> Unit,
) {
    // Built once and shared by every screen's exit to search; both flags sent to the host are
    // false.
    val onBackToSearch = { onAction(MapEvent.NavigateToBookingSearchActivity(false, false)) }

    // The price calendar only goes back; it has no forward navigation here.
    composable<CommonDestination.BookingRoutes.PriceCalendarRoute> {
        PriceCalendarScreen(goBack = { navController.goBack() })
    }

    composable<CommonDestination.BookingRoutes.ItineraryRoute> {
        ItineraryScreen { navigation ->
            when (navigation) {
                is ItineraryScreenNavigation.NavigateToUpselling -> navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.UpsellingItineraryRoute,
                    mapOf(NavArgsKeys.UpsellingScreenModel.key to navigation.upsellingModel),
                )

                // Back to search leaves the booking graph through the host, while plain back pops
                // to the previous destination with goBack.
                ItineraryScreenNavigation.OnBackToSearch -> onBackToSearch()
                ItineraryScreenNavigation.OnBack -> navController.goBack()
            }
        }
    }

    composable<CommonDestination.BookingRoutes.UpsellingItineraryRoute> {
        UpsellingItineraryScreen { navigation ->
            when (navigation) {
                // Upselling and summary go back with navigateUp, while the itinerary and price
                // calendar use goBack; these are different navController calls.
                UpsellingItineraryScreenNavigation.OnBack -> navController.navigateUp()
                is UpsellingItineraryScreenNavigation.NavigateToReturnFlight -> navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.ItineraryRoute,
                    mapOf(NavArgsKeys.AvailabilityScreenModel.key to navigation.screenModel),
                )

                // The same host exit as the itinerary screen, with the same two false flags.
                UpsellingItineraryScreenNavigation.OnBackToSearch -> onBackToSearch()
                is UpsellingItineraryScreenNavigation.NavigateToSummary -> navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.SummaryItineraryRoute,
                    mapOf(NavArgsKeys.SummaryScreenModel.key to navigation.screenModel),
                )
            }
        }
    }

    composable<CommonDestination.BookingRoutes.SummaryItineraryRoute> {
        SummaryItineraryScreen { navigation ->
            when (navigation) {
                // The summary passes the passenger model to the passengers route, which is not
                // registered in this map.
                SummaryItineraryNavigation.NavigateBack -> navController.navigateUp()
                SummaryItineraryNavigation.NavigateBackToSearch -> onBackToSearch()
                is SummaryItineraryNavigation.NavigateToPassengers -> navController.navigateToWithParameterService(
                    CommonDestination.BookingRoutes.PassengersRoute,
                    mapOf(NavArgsKeys.PassengersScreenModel.key to navigation.passengerScreenModel),
                )
            }
        }
    }

    composable<CommonDestination.BookingRoutes.PaymentConfirmationRoute> {
        // The view model reads infoKey from the route and stores the trips search model itself.
        PaymentConfirmationScreen { navigation ->
            when (navigation) {
                // Trips is reached through the bottom bar's My Trips route with
                // goToNavItemAndClearBackStack rather than a plain navigate.
                PaymentConfirmationNavigation.NavigateToTrips ->
                    navController.goToNavItemAndClearBackStack(CommonDestination.BottomBarRoutes.MyTripsRoute)

                // Search and web links both leave through onAction; the web event carries the URL
                // from the navigation event.
                PaymentConfirmationNavigation.NavigateToSearch -> onBackToSearch()
                is PaymentConfirmationNavigation.NavigateToWeb -> onAction(MapEvent.NavigateToWebView(navigation.url))
            }
        }
    }
}
