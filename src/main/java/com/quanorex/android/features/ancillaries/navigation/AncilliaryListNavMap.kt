/*
 * Registers the ancillary list screen and turns its callbacks into navigation: controller route
 * changes for destinations inside this graph, or MapEvent values passed to onAction for flows the
 * host handles. Continue goes to payment, choosing the route by the zero-price-after-hold flag.
 * Back goes to the booking search, the manage-booking flow or the My Trips tab. Picking an
 * ancillary maps its NavigateToAncillary subtype to a selection route, always passing the
 * ancillary data under the AncillaryDataBridge key.
 */
package com.quanorex.android.features.ancillaries.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.CommonDestination.AncillaryRoutes.AllianzFusionRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.BaggageSelectionRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.EsimRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.FlexibilitySelectionRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.ListRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.MealOptionsRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.PriorityBoardingSelectionRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.SeatSelectionRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.SpecialMealsRoute
import com.android.core.navigation.CommonDestination.AncillaryRoutes.UpgradingBidRoute
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.features.ancillaries.screen.list.AncillariesListScreen
import com.quanorex.android.features.ancillaries.screen.list.Event
import com.quanorex.android.features.ancillaries.screen.list.NavigateToAncillary
import com.quanorex.android.features.payment.navigation.PaymentNavDestination.PaymentRoutes

/**
 * onAction lets the caller handle navigation that leaves this graph; the list screen calls it for
 * continue, boarding passes and two of the three back targets.
 */
internal fun NavGraphBuilder.ancillaryListGraph(
    controller: IberiaNavController,
    onAction: (MapEvent) -> Unit,
) {
    composable(
        route = ListRoute::class,
    ) {
        AncillariesListScreen(
            onContinue = { paymentDataBridge, priceBreakdownProvider, isTotalPriceIsZeroAfterHold ->
                handleContinue(
                    controller,
                    onAction,
                    paymentDataBridge,
                    priceBreakdownProvider,
                    isTotalPriceIsZeroAfterHold,
                )
            },

            onContinueToNewPayment = {
                controller.navigateTo(PaymentRoutes.PaymentMethodsRoute(it))
            },

            onGoToAncillary = {
                handleNavigate(controller, it)
            },

            onGoToBoardingPasses = {
                onAction.invoke(MapEvent.NavigateToPasses(it))
            },

            onBackClick = {
                handleBack(controller, onAction, it)
            },
        )
    }
}

private fun handleContinue(
    navController: IberiaNavController,
    onActionEvent: (MapEvent) -> Unit,
    paymentDataBridge: PaymentDataBridge,
    priceBreakdownProvider: PriceBreakdownProvider?,
    isTotalPriceIsZeroAfterHold: Boolean,
) {
    // When the total is zero after hold, navigation stays in this graph on the legacy
    // payment-methods route, with both values in a parameter map; a null priceBreakdownProvider is
    // passed as it is.
    if (isTotalPriceIsZeroAfterHold) {
        navController.navigateToWithParameterService(
            PaymentRoutes.LegacyPaymentMethodsRoute,
            mapOf(
                NavArgsKeys.PaymentData.key to paymentDataBridge,
                NavArgsKeys.PriceBreakDown.key to priceBreakdownProvider,
            ),
        )
    } else {
        // Otherwise the host receives NavigateToPayment carrying the same two values and decides
        // the route itself.
        onActionEvent.invoke(
            MapEvent.NavigateToPayment(
                paymentDataBridge,
                priceBreakdownProvider,
            ),
        )
    }
}

private fun handleBack(
    navController: IberiaNavController,
    onActionEvent: (MapEvent) -> Unit,
    event: Event.GoBack,
) {
    // BKISearch and MMB are handed to the host as MapEvents (the search event gets false for both
    // flags), while MyTrips is handled here by jumping to the bottom-bar tab with the back stack
    // cleared.
    when (event.where) {
        Event.GoBack.Where.BKISearch -> {
            onActionEvent.invoke(MapEvent.NavigateToBookingSearchActivity(false, false))
        }

        Event.GoBack.Where.MMB -> {
            onActionEvent.invoke(MapEvent.NavigateBackToMMB)
        }

        Event.GoBack.Where.MyTrips -> {
            navController.goToNavItemAndClearBackStack(
                CommonDestination.BottomBarRoutes.MyTripsRoute,
            )
        }
    }
}

private fun handleNavigate(
    navController: IberiaNavController,
    navigateToAncillary: NavigateToAncillary,
) {
    // The map is typed Any? so that Boolean entries fit. Its first entry, the ancillary data, is
    // shared by every branch below, so each destination receives it under the same key.
    val args = mutableMapOf<String, Any?>(
        NavArgsKeys.AncillaryDataBridge.key to navigateToAncillary.ancillaryData,
    )

    when (navigateToAncillary) {
        is NavigateToAncillary.Baggage -> {
            // Only baggage adds a second argument. For example, a special-baggage pick sends both
            // keys to BaggageSelectionRoute, with IsAncillarySpecialBaggage set to true.
            args.put(
                key = NavArgsKeys.IsAncillarySpecialBaggage.key,
                value = navigateToAncillary.isSpecialBaggage,
            )
            navController.navigateToWithParameterService(
                BaggageSelectionRoute,
                args,
            )
        }

        is NavigateToAncillary.Seat -> {
            navController.navigateToWithParameterService(
                SeatSelectionRoute,
                args,
            )
        }

        is NavigateToAncillary.PriorityBoarding -> {
            navController.navigateToWithParameterService(
                PriorityBoardingSelectionRoute,
                args,
            )
        }

        is NavigateToAncillary.MealOptions -> {
            // The meal choice depends on hasTwoOptions. For example, true opens the
            // MealOptionsRoute chooser, and false skips it and opens SpecialMealsRoute directly
            // with the same args.
            if (navigateToAncillary.hasTwoOptions) {
                navController.navigateToWithParameterService(
                    MealOptionsRoute,
                    args,
                )
            } else {
                navController.navigateToWithParameterService(
                    SpecialMealsRoute,
                    args,
                )
            }
        }

        is NavigateToAncillary.Flexibility -> {
            navController.navigateToWithParameterService(
                FlexibilitySelectionRoute,
                args,
            )
        }

        is NavigateToAncillary.AllianzFusion -> {
            navController.navigateToWithParameterService(
                AllianzFusionRoute,
                args,
            )
        }

        is NavigateToAncillary.Esim -> {
            navController.navigateToWithParameterService(
                EsimRoute,
                args,
            )
        }

        is NavigateToAncillary.UpgradingBids -> {
            // Upgrading bids alone use the navigateSafelyTo variant here, the same call the
            // insurance graph uses for its holders screen; every other ancillary uses
            // navigateToWithParameterService.
            navController.navigateSafelyToWithParameterService(
                UpgradingBidRoute,
                args,
            )
        }
    }
}
