/*
 * Maps each PaymentRootViewModel event to one navigation action. That action is either restarting
 * into the home destination in a new task, calling one of the caller-supplied callbacks, or
 * pushing the confirmation route on navController. Payment responses choose their confirmation
 * arguments by response type. Pay-and-issue responses also branch on the view model's current
 * paymentFlow.
 */
package com.quanorex.android.presentation.screens.payment

import android.content.Context
import android.content.Intent

import androidx.navigation.NavHostController

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes

/**
 * Marked suspend, yet no branch suspends: each one starts an activity, invokes a plain lambda or
 * navigates directly.
 */
internal suspend fun Context.handlePaymentRootEvent(
    onBackToSearch: () -> Unit,
    onBackPressed: () -> Unit,
    onShowWebView: (String) -> Unit,
    navController: NavHostController,
    paymentRootViewModel: PaymentRootViewModel,
    onCheckinNavigation: (String) -> Unit,
    onBackPressedOnFlow: () -> Unit,
    event: PaymentRootViewModel.Event
) {
    when (event) {
        PaymentRootViewModel.Event.GoToHome -> Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            // CLEAR_TASK combined with NEW_TASK discards the existing task's activities, so
            // pressing back from home cannot return into payment.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { intent -> startActivity(intent) }

        PaymentRootViewModel.Event.GotoSearch -> onBackToSearch()
        PaymentRootViewModel.Event.GoBack -> onBackPressed()
        is PaymentRootViewModel.Event.GoToWeb -> onShowWebView(event.url)

        is PaymentRootViewModel.Event.OnMercadoPagoResponse -> {
            // The three response checks are independent ifs rather than else branches; a response
            // matching none of Issue, PayAndIssue or Confirm triggers no navigation.
            if(event.response is PaymentResult.Response.Issue) {
                navController.navigate(
                    PaymentRoutes.Confirmation.buildRoute(
                        order = event.response.order,
                        passengers = event.response.passengers.toTypedArray(),
                        onHoldOption = event.response.onHoldOption
                    )
                )
            }
            if(event.response is PaymentResult.Response.PayAndIssue) {
                // Only the PayAndIssueMMB flow shows confirmation, with paid and failed item lists
                // and a null order; any other flow goes to check-in instead.
                if (paymentRootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB) {
                    navController.navigate(
                        PaymentRoutes.Confirmation.buildRoute(
                            order = null,
                            onHoldOption = null,
                            payedItems = event.response.payedItems.toTypedArray(),
                            failedToPayItems = event.response.failedToPayItems.toTypedArray()
                        )
                    )
                } else {
                    onCheckinNavigation("CHECKIN")
                }
            }
            // Confirm passes only the order, with no passengers and a null on-hold option.
            if(event.response is PaymentResult.Response.Confirm) {
                navController.navigate(
                    PaymentRoutes.Confirmation.buildRoute (
                        order = event.response.order,
                        onHoldOption = null
                    )
                )
            }
        }

        PaymentRootViewModel.Event.GoBackFlow -> onBackPressedOnFlow()
    }
}
