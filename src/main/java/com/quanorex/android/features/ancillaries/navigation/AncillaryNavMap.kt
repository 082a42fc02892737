/*
 * Registers the ancillary destinations on a navigation graph. It first delegates to the list,
 * meal, insurance and seat builders, then declares the priority boarding, baggage, flexibility,
 * upgrade bid and eSIM screens inline. Each inline screen gets a back callback that returns to the
 * previous entry with a result key the caller can react to. The upgrade bid screen also passes
 * payment data outward through onAction instead of navigating itself.
 */
package com.quanorex.android.features.ancillaries.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.features.ancillaries.screen.baggage.AncillaryBaggageScreen
import com.quanorex.android.features.ancillaries.screen.esim.EsimScreen
import com.quanorex.android.features.ancillaries.screen.flexibility.FlexibilitySelectionScreen
import com.quanorex.android.features.ancillaries.screen.priority.AncillaryPriorityBoardingScreen
import com.quanorex.android.features.ancillaries.screen.upgradebids.UpgradeBidsScreen

public fun NavGraphBuilder.ancillaryNavMap(
    controller: IberiaNavController,
    onAction: (MapEvent) -> Unit
) {
    ancillaryListGraph(controller, onAction)
    ancillaryMealGraph(controller)
    ancillaryInsuranceGraph(controller)
    // The seat flow's continue callback only pops one entry, because the seat graph sets its own
    // Refresh result before it calls this.
    ancillarySeatNavMap(controller) {
        controller.goBack()
    }

    composable<CommonDestination.AncillaryRoutes.PriorityBoardingSelectionRoute> {
        // Remembered per controller, so the screen receives the same lambda across recompositions.
        // True maps to the NavToInit result key and false maps to Refresh, which lets the caller
        // tell a full restart from a plain reload.
        val backNav = remember(controller) {
            { navToInit: Boolean ->
                if (navToInit) {
                    controller.goBackWithResult(NavArgsKeys.NavToInit.key)
                } else {
                    controller.goBackWithResult(NavArgsKeys.Refresh.key)
                }
            }
        }
        AncillaryPriorityBoardingScreen(
            onBackPressed = backNav
        )
    }

    composable<CommonDestination.AncillaryRoutes.BaggageSelectionRoute> {
        // Uses the same mapping as priority boarding: true sends NavToInit and false sends
        // Refresh.
        val backNav = remember(controller) {
            { navToInit: Boolean ->
                if (navToInit) {
                    controller.goBackWithResult(NavArgsKeys.NavToInit.key)
                } else {
                    controller.goBackWithResult(NavArgsKeys.Refresh.key)
                }
            }
        }
        AncillaryBaggageScreen(
            onBackPressed = backNav
        )
    }

    composable<CommonDestination.AncillaryRoutes.FlexibilitySelectionRoute> {
        val backNav = remember(controller) {
            { navToInit: Boolean ->
                if (navToInit) {
                    controller.goBackWithResult(NavArgsKeys.NavToInit.key)
                } else {
                    controller.goBackWithResult(NavArgsKeys.Refresh.key)
                }
            }
        }
        FlexibilitySelectionScreen(
            onBackPressed = backNav
        )
    }

    composable<CommonDestination.AncillaryRoutes.UpgradingBidRoute> {
        // Unlike the other screens, the flag itself is sent as the result value under
        // NeedBidFullRefresh. For example, false still returns a result, just with the value
        // false.
        val backNav = remember(controller) {
            { needBidFullRefresh: Boolean ->
                controller.goBackWithResult(NavArgsKeys.NeedBidFullRefresh.key, needBidFullRefresh)
            }
        }
        // Keyed on onAction, so a new handler from the caller rebuilds the lambda. Payment is
        // raised as a map-level event with null as its second argument.
        val onPayment = remember(onAction) {
            { paymentData: PaymentDataBridge ->
                onAction(
                    MapEvent.NavigateToPayment(paymentData, null)
                )
            }
        }
        UpgradeBidsScreen(
            onBackPressed = backNav,
            onContinue = onPayment
        )
    }

    composable<CommonDestination.AncillaryRoutes.EsimRoute> {
        // The eSIM screen passes no flag, so every back press returns the Refresh key.
        val backNav = remember(controller) {
            {
                controller.goBackWithResult(NavArgsKeys.Refresh.key)
            }
        }
        EsimScreen(
            onBackPressed = backNav
        )
    }
}
