/*
 * Builds the nested navigation graph for the redemption booking flow. It has a forwarding entry
 * point, outbound results, return-trip results, a fee screen and the passengers screen. Each
 * screen's callbacks push the next NavItem, with arguments built from the values that screen hands
 * back, so data moves forward through route arguments. The flow is left through onBackToSearch,
 * and payment is handed off from the passengers screen via goToPaymentScreen.
 */
package com.quanorex.android.presentation.navigation

import android.content.Context
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.presentation.screens.booking.AvailabilityFlowType
import com.quanorex.android.presentation.screens.booking.passengers.PassengersScreen
import com.quanorex.android.presentation.screens.booking.redemptionflow.availability.RedemptionResultsScreen
import com.quanorex.android.presentation.screens.booking.redemptionflow.fee.FeeAviosAndMoneyScreen
import com.quanorex.android.presentation.screens.composable.IberiaNavController

/**
 * The caller picks the entry point: startIn.completeRoute becomes the start destination of the
 * graph registered under REDEMPTION_AVAILABILITY.
 */
fun NavGraphBuilder.bookingRedemptionSearchNav(
    navController: IberiaNavController,
    context: Context,
    startIn: NavItem,
    goToPaymentScreen: (paymentDataBridge: PaymentDataBridge) -> Unit,
    onBackToSearch: (withPassenger: Boolean) -> Unit,
) = navigation(
    startDestination = startIn.completeRoute,
    route = BaseRoute.REDEMPTION_AVAILABILITY.route,
) {
    // Forwards the initial search to the results screen, or back to search when data is missing.
    composable(NavItem.ContentMain(BaseRoute.REDEMPTION_AVAILABILITY)) {
        // The Kotlin cast throws ClassCastException if startIn is any other NavItem, so this
        // destination relies on the graph being entered with a RedemptionAvailability item.
        val item = startIn as NavItem.RedemptionAvailability
        val calendar = item.calendar
        val availability = item.availability
        val request = item.request
        // Only request and availability are checked; calendar is forwarded as it is.
        if (request != null && availability != null) {
            // isContract is passed as the string "false" here and "true" for the return-trip
            // route.
            navController.goToNavItem(
                NavItem.RedemptionAvailabilityResults().addArguments(
                    searchRequest = request,
                    calendar = calendar,
                    availability = availability,
                    isContract = false.toString()
                )
            )
        } else {
            // The withPassenger flag is false here. Only the fee screen's back press passes true.
            onBackToSearch(false)
        }
    }

    // remember keyed on onBackToSearch keeps the same back lambda across recompositions until that
    // callback changes.
    composable(NavItem.RedemptionAvailabilityResults()) {
        RedemptionResultsScreen(
            onZoneClick = { request, calendar, availability, fareRequest ->
                navController.goToNavItem(
                    NavItem.RedemptionAvailabilityResultsReturnTrip().addArguments(
                        searchRequest = request,
                        calendar = calendar,
                        availability = availability,
                        isContract = true.toString(),
                        fareRequest = fareRequest
                    )
                )
            },
            onGoToFeeScreen = { model, user ->
                navController.goToNavItem(
                    NavItem.RedemptionFeeAviosAndMoney().addArguments(model, user)
                )
            },
            onBackClick = remember(onBackToSearch) {
                { onBackToSearch(false) }
            }
        )
    }

    // Reuses the results screen for the return leg. Zone clicks do nothing here, and back pops to
    // the outbound results instead of leaving the flow.
    composable(NavItem.RedemptionAvailabilityResultsReturnTrip()) {
        RedemptionResultsScreen(
            onZoneClick = { _, _, _, _ -> },
            onGoToFeeScreen = { model, user ->
                navController.goToNavItem(
                    NavItem.RedemptionFeeAviosAndMoney().addArguments(model, user)
                )
            },
            onBackClick = { navController.popBackStack() }
        )
    }

    // The fee screen passes eight values, which are forwarded to the passengers route with a
    // trailing null. Going to login just pops this screen.
    composable(NavItem.RedemptionFeeAviosAndMoney()) {
        FeeAviosAndMoneyScreen(
            onGoToPassengers = { passengerModel, user, passengersSecurityInfo, selectedOfferId, countries, phoneCodes, companies, model ->
                navController.goToNavItem(
                    NavItem.PassengersScreen().addArguments(
                        selectedOfferId,
                        passengerModel,
                        user,
                        passengersSecurityInfo,
                        countries,
                        phoneCodes,
                        companies,
                        model,
                        null
                    )
                )
            },
            onBackPressed = remember(onBackToSearch) { { onBackToSearch(true) } },
            onGoToLogin = { navController.popBackStack() }
        )
    }

    // Browser links go to the top-level goToBrowser with the captured context, and the payment
    // callback is passed through unchanged.
    composable(NavItem.PassengersScreen()) {
        PassengersScreen(
            availabilityFlowType = AvailabilityFlowType.REDEMPTION,
            goToBrowser = {
                goToBrowser(context, it)
            },
            goToPaymentScreen = goToPaymentScreen,
            onBackPressed = remember(onBackToSearch) { { onBackToSearch(false) } }
        )
    }
}
