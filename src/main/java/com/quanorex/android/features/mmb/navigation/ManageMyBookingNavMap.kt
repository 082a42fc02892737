/*
 * Registers the manage-my-booking screens on a Compose navigation graph and wires each screen's
 * callbacks either to the shared IberiaNavController or to the outward onActionEvent callback.
 * Sub-maps for invoice requests, baggage tracking, flight changes and VIP lounge invitations are
 * attached from the same builder and share the controller and context. The voluntary refund flow
 * moves from dashboard to breakdown to confirmation, and the confirmation screen reads the refund
 * amount from the parameter service. Passenger name changes end by finishing the hosting activity
 * with a result.
 */
package com.quanorex.android.features.mmb.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localParameterService
import com.quanorex.android.features.mmb.features.bookingname.ChangeBookingNameScreen
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameScreen
import com.quanorex.android.features.mmb.features.sliceinformation.SliceInformationScreen
import com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown.RefundBreakdownScreen
import com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation.RefundConfirmationScreen
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashBoardScreen
import com.quanorex.android.features.mmb.features.voluntaryrefund.error.RefundErrorScreen

/**
 * The context must be an Activity whenever the passenger-name route is used, because
 * handleBackPressed casts it.
 */
fun NavGraphBuilder.manageMyBookingNavMap(
    navController: IberiaNavController,
    context: Context,
    onActionEvent: (MapEvent) -> Unit,
) {
    // Web links from sub-maps and screens are not opened here; each is wrapped in
    // MapEvent.NavigateToWebView and passed up to the caller.
    invoiceRequestNavMap(
        navController = navController,
        context = context,
        openWebView = {
            onActionEvent(
                MapEvent.NavigateToWebView(it)
            )
        }
    )

    //baggage tracking
    baggageTrackingNavMap(
        navController = navController,
        context = context,
        onBackPressed = {
            navController.goBack()
        },
        openWebView = {
            onActionEvent(
                MapEvent.NavigateToWebView(it)
            )
        }
    )
    composable<CommonDestination.ManageMyBookingRoutes.ChangeBkiNameRoute> {
        ChangeBookingNameScreen(
            onBackPressed = { navController.goBack() }
        )
    }

    composable<CommonDestination.ManageMyBookingRoutes.ChangePassengerNameRoute> {
        // Back from this screen does not pop the navigation stack. It closes the whole activity
        // and returns the save outcome to whatever launched it.
        ChangePassengerNameScreen(
            onBackPressed = { wasSucessFull ->
                handleBackPressed(context, wasSucessFull)
            }
        )
    }

    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryRefundRoute> {
        // Continuing to the breakdown passes no arguments in the route, so any refund data the
        // breakdown needs must come from elsewhere.
        RefundDashBoardScreen(
            onBackPressed = { navController.goBack() },
            onMoreInfoPressed = {
                onActionEvent(
                    MapEvent.NavigateToWebView(it)
                )
            },
            onContinue = { navController.navigateTo(CommonDestination.ManageMyBookingRoutes.VoluntaryRefundBreakdownRoute) }
        )
    }

    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryRefundErrorRoute> {
        RefundErrorScreen(
            onBackPressed = { navController.goBack() },
            onGoHomePressed = { navController.goToNavItemAndClearBackStack(CommonDestination.BottomBarRoutes.HomeRoute) }
        )
    }

    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryRefundBreakdownRoute> {
        // Finishing the refund uses goToNavItemAndClearBackStack instead of a plain navigateTo,
        // which is the same call used elsewhere here to jump to the bottom-bar tabs.
        RefundBreakdownScreen(
            onBackPressed = {
                navController.goBack()
            },
            onFinishRefund = {
                navController.goToNavItemAndClearBackStack(CommonDestination.ManageMyBookingRoutes.VoluntaryRefundConfirmationRoute)
            },
        )
    }

    composable<CommonDestination.ManageMyBookingRoutes.VoluntaryRefundConfirmationRoute> {
        val parameterService = localParameterService.current
        // The safe cast gives null when the key is absent or holds a non-String value. Either case
        // falls back to an empty string below.
        val refundAmount = parameterService.getValue(MMBNavArgsKeys.RefundAmount.key) as? String

        // Both exits from the confirmation screen clear the back stack. Back leads to My Trips and
        // goHome leads to Home, so neither action returns to the breakdown.
        RefundConfirmationScreen(
            onBackPressed = {
                navController.goToNavItemAndClearBackStack(CommonDestination.BottomBarRoutes.MyTripsRoute)
            },
            goHome = {
                navController.goToNavItemAndClearBackStack(CommonDestination.BottomBarRoutes.HomeRoute)
            },
            refundAmount = refundAmount ?: ""
        )
    }

    // Flight Changes Navigation Map
    flightChangesNavMap(
        navController = navController,
        context = context,
        navigateToPayment = {
            onActionEvent(
                MapEvent.NavigateToPayment(it, null)
            )
        },
        onBackPressed = {
            navController.goBack()
        }
    )

    // All four slides last 900 ms. Forward navigation moves content toward the left, and popping
    // moves it toward the right, so leaving this screen reverses the way it came in.
    composable<CommonDestination.ManageMyBookingRoutes.FlightSliceCompleteInfoRoute>(
        enterTransition = {
            slideIntoContainer(
                animationSpec = tween(900),
                towards = AnimatedContentTransitionScope.SlideDirection.Left
            )
        },
        exitTransition = {
            slideOutOfContainer(
                animationSpec = tween(900),
                towards = AnimatedContentTransitionScope.SlideDirection.Left
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                animationSpec = tween(900),
                towards = AnimatedContentTransitionScope.SlideDirection.Right
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                animationSpec = tween(900),
                towards = AnimatedContentTransitionScope.SlideDirection.Right
            )
        }
    ) {
        SliceInformationScreen(
            onBack = { navController.goBack() }
        )
    }

    // VIP Lounges Invitations Navigation Map
    vipLoungesInvitationsNavMap(
        navController = navController,
        onBackPressed = {
            navController.goBack()
        }
    )
}

/**
 * The result is always RESULT_OK, even when the save failed. The outcome travels only in the
 * "wasSaved" extra. The cast throws ClassCastException if the context is not an Activity.
 */
private fun handleBackPressed(context: Context, wasSucessFull: Boolean) {
    val activity = context as Activity
    val resultIntent = Intent().putExtra("wasSaved", wasSucessFull)
    activity.setResult(Activity.RESULT_OK, resultIntent)
    activity.finish()
}
