/*
 * Builds the nested navigation graph for the booking availability flow. An entry destination reads
 * the search data held by `startIn`. If that data is present it forwards to the outbound results;
 * otherwise it hands control back to the search. From the outbound results the user can go to the
 * return-trip results or to the passengers screen, and the return-trip results also lead to the
 * passengers screen. Data moves between destinations as arguments added to `NavItem` routes, while
 * leaving the graph (payment, ancillaries, login, back to search) is delegated to the caller's
 * callbacks.
 */
package com.quanorex.android.presentation.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.presentation.screens.booking.AvailabilityFlowType
import com.quanorex.android.presentation.screens.booking.normalflow.availability.AvailabilityResultsScreen
import com.quanorex.android.presentation.screens.booking.passengers.PassengersScreen
import com.quanorex.android.presentation.screens.composable.IberiaNavController

/**
 * The graph starts at `startIn.completeRoute` and registers under the availability base route, so
 * the caller decides which destination opens first.
 */
fun NavGraphBuilder.bookingSearchNav(
    navController: IberiaNavController,
    context: Context,
    startIn: NavItem,
    goToPaymentScreen: (paymentData: PaymentDataBridge) -> Unit,
    goToAncillaries: () -> Unit,
    onBackToSearch: (Boolean) -> Unit,
    goToLoginFromBKI: (ActivityResultLauncher<Intent>) -> Unit,
) = navigation(
    startDestination = startIn.completeRoute,
    route = BaseRoute.AVAILABILITY.route,
) {
    // Entry destination that shows no UI of its own; it only chooses where to send the user.
    composable(route = NavItem.ContentMain(BaseRoute.AVAILABILITY)) {
        // `startIn` must be a `NavItem.AvailabilityFlow` whenever this destination is reached, or
        // the cast throws. After the cast, Kotlin smart-casts the following reads.
        val calendar = (startIn as NavItem.AvailabilityFlow).calendar
        val availability = startIn.availability
        val request = startIn.request
        val bkiMarket = startIn.bkiMarket

        // Jump straight to the results when the search data is present, otherwise go back to the search
        if (request != null && availability != null) {
            // The outbound leg is opened with `isReturnTrip` passed as the string "false", which
            // matches the string "true" used for the return leg below.
            navController.goToNavItem(
                NavItem.AvailabilityResults().addArguments(
                    bkiMarket = bkiMarket,
                    availabilityRequest = request,
                    calendar = calendar,
                    availability = availability,
                    isReturnTrip = "false",
                )
            )
        } else {
            // Both `request` and `availability` must be non-null to show results; if either is
            // missing, the caller is asked to return to the search.
            onBackToSearch(false)
        }
    }
    // Outbound results. Picking a trip opens the return-trip results, and picking a bundle goes
    // directly to passengers.
    composable(route = NavItem.AvailabilityResults()) {
        // The `remember` keyed on `onBackToSearch` keeps one lambda instance across recompositions
        // and rebuilds it only when the callback changes.
        val backToTop: () -> Unit = remember(onBackToSearch) {
            { onBackToSearch(false) }
        }
        AvailabilityResultsScreen(
            onTripSelected = { request, model, availability, departureOriginDestinationsRequest,
                               selectedDepartureCommercialCode, time, market ->
                navController.goToNavItem(
                    NavItem.AvailabilityResultsReturnTrip().addArguments(
                        availabilityRequest = request,
                        availabilityRibbonModel = model,
                        availabilityResult = availability,
                        isReturnTrip = "true",
                        departureOriginDestinationsRequest = departureOriginDestinationsRequest,
                        selectedDepartureCommercialCode = selectedDepartureCommercialCode,
                        selectedDepartureFlightDate = time,
                        bkiMarket = market,
                    )
                )
            },
            onBundleSelected = { passengerModel, user, passengersSecurityInfo, selectedOfferId, countries,
                                 phoneCodes, companies, associatesModel, fareResponseModel ->
                navController.goToNavItem(
                    NavItem.PassengersScreen().addArguments(
                        selectedOfferId = selectedOfferId,
                        passengersScreenModel = passengerModel,
                        user = user,
                        securityPassengersInfo = passengersSecurityInfo,
                        countries = countries,
                        prefixes = phoneCodes,
                        iberiaFrequentFlyerCompanies = companies,
                        associatesModel = associatesModel,
                        fareResponse = fareResponseModel,
                    )
                )
            },
            onBack = backToTop
        )
    }
    // Return-trip results, opened with `isReturnTrip` as "true" and the chosen departure's
    // request, code, date and market.
    composable(route = NavItem.AvailabilityResultsReturnTrip()) {
        val backToTop: () -> Unit = remember(onBackToSearch) {
            { onBackToSearch(false) }
        }
        // Here `onBack` pops only this screen, which returns to the outbound results, while
        // `backToMain` leaves the flow through `onBackToSearch(false)`.
        AvailabilityResultsScreen(
            onBundleSelected = { passengerModel, user, passengersSecurityInfo, selectedOfferId, countries,
                                 phoneCodes, companies, associatesModel, fareResponseModel ->
                navController.goToNavItem(
                    NavItem.PassengersScreen().addArguments(
                        selectedOfferId = selectedOfferId,
                        passengersScreenModel = passengerModel,
                        user = user,
                        securityPassengersInfo = passengersSecurityInfo,
                        countries = countries,
                        prefixes = phoneCodes,
                        iberiaFrequentFlyerCompanies = companies,
                        associatesModel = associatesModel,
                        fareResponse = fareResponseModel,
                    )
                )
            },
            onBack = {
                navController.popBackStack()
            },
            backToMain = backToTop
        )
    }
    // Passengers screen, the last destination in this graph. Payment, ancillaries and login are
    // handled by the caller's callbacks.
    composable(route = NavItem.PassengersScreen()) {
        // `updateBookingResult` pops this screen, returning to whichever results screen opened it.
        PassengersScreen(
            availabilityFlowType = AvailabilityFlowType.AVAILABILITY,
            goToBrowser = { goToBrowser(context, it) },
            goToPaymentScreen = goToPaymentScreen,
            goToAncillaries = goToAncillaries,
            goToLoginFromBKI = goToLoginFromBKI,
            updateBookingResult = { navController.popBackStack() },
        )
    }
}
