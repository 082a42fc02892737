/*
 * Registers the three invoice screens (list, request form and confirmation) in the navigation
 * graph and connects them. The list screen opens either the confirmation screen for an issued
 * invoice or the form, passing the selected RequestInvoice and the countries. The form opens the
 * confirmation screen with the requested-invoice status and the form details. The confirmation
 * screen hands its result back by writing a flag and a result list into the list entry's
 * savedStateHandle, then returns to that entry, which reads both keys when it recomposes. Those
 * two savedStateHandle keys are the only state the routes share.
 */
package com.quanorex.android.features.mmb.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceConfirmationScreen
import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceRequestConfirmationStatus
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.features.mmb.features.invoice.list.InvoiceListScreen
import com.quanorex.android.features.mmb.features.invoice.list.RequestInvoice
import com.quanorex.android.features.mmb.features.invoice.request.InvoiceRequestScreen

fun NavGraphBuilder.invoiceRequestNavMap(
    navController: IberiaNavController,
    context: Context,
    openWebView: (String) -> Unit,
) {

    // The list route reads back whatever the confirmation route stored in this entry's
    // savedStateHandle. Both values are null until a confirmation has completed.
    composable<CommonDestination.ManageMyBookingRoutes.InvoiceRequestRoute> { backStackEntry ->
        val confirmInvoiceType =
            backStackEntry.savedStateHandle.get<Boolean>(NavArgsKeys.InvoiceRequestConfirmType.key)
        // The result is read as an untyped list because the saved state holds no element type, so
        // its elements are filtered below.
        val confirmInvoiceResult =
            backStackEntry.savedStateHandle.get<List<*>>(NavArgsKeys.InvoiceRequestConfirmResult.key)

        // The first value is true only when the stored flag is exactly true, so a null or false
        // flag gives false. The second keeps only TicketResult elements, and an absent list
        // becomes empty. For example, a flag of true and a stored list of [TicketResult, "x"] give
        // (true, [TicketResult]).
        val isInvoiceConfirm = (confirmInvoiceType == true) to confirmInvoiceResult.orEmpty().filterIsInstance<InvoiceModel.TicketResult>()

        // Keying remember on navController keeps the same lambda instance across recompositions,
        // so the screen is not handed a new callback each time.
        val onNavigateToConfirm = remember(navController) {
            { invoice: RequestInvoice ->
                navController.navigateToWithParameterService(
                    CommonDestination.ManageMyBookingRoutes.InvoiceRequestConfirmRoute,
                    mapOf(
                        NavArgsKeys.InvoiceRequestConfirmType.key to InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE,
                        NavArgsKeys.RequestInvoice.key to invoice
                    )
                )
            }
        }

        val onNavigateToInvoiceForm = remember(navController) {
            { invoice: RequestInvoice, countries: List<*> ->
                navController.navigateToWithParameterService(
                    CommonDestination.ManageMyBookingRoutes.InvoiceRequestFormRoute,
                    mapOf(
                        NavArgsKeys.RequestInvoice.key to invoice,
                        NavArgsKeys.Countries.key to countries
                    )
                )

            }
        }

        // If the controller's last-activity check is true, the hosting Activity is finished
        // instead of popping. This needs context to be an Activity, otherwise the cast throws
        // ClassCastException.
        val onBackPressed = remember(navController, context) {
            {
                if (navController.isIberiaClassicLastActivity()) (context as Activity).finish()
                else navController.popBackStack()

            }
        }

        InvoiceListScreen(
            onRequestResult = isInvoiceConfirm,
            onIssuedClick = onNavigateToConfirm,
            onContinue = onNavigateToInvoiceForm,
            onBack = { onBackPressed() }
        )
    }

    // Nothing is read from this entry here. The callback sends the details and the invoice on to
    // the confirmation route.
    composable<CommonDestination.ManageMyBookingRoutes.InvoiceRequestFormRoute> { backStackEntry ->
        val onNavigateToConfirm = remember(navController) {
            { details: List<*>, invoice: RequestInvoice ->
                navController.navigateToWithParameterService(
                    CommonDestination.ManageMyBookingRoutes.InvoiceRequestConfirmRoute,
                    mapOf(
                        NavArgsKeys.InvoiceRequestConfirmType.key to InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE,
                        NavArgsKeys.RequestInvoice.key to invoice,
                        NavArgsKeys.InvoiceFormDetail.key to details
                    )
                )
            }
        }

        val onBackPressed = remember(navController) {
            { navController.popBackStack() }
        }

        InvoiceRequestScreen(
            onContinue = onNavigateToConfirm,
            onBack = { onBackPressed() }
        )
    }

    // getBackStackEntry below throws IllegalArgumentException if the list route is not on the back
    // stack, so this screen must be reached from the list.
    composable<CommonDestination.ManageMyBookingRoutes.InvoiceRequestConfirmRoute> { backStackEntry ->
        val onNavigateToInvoiceList = remember(navController) {
            { result: List<*>? ->
                navController.getBackStackEntry(
                    CommonDestination.ManageMyBookingRoutes.InvoiceRequestRoute
                ).apply {
                    // Both values are written before the pop, so the list entry already holds them
                    // when it becomes visible again.
                    savedStateHandle[NavArgsKeys.InvoiceRequestConfirmType.key] = true
                    savedStateHandle[NavArgsKeys.InvoiceRequestConfirmResult.key] = result
                }

                navController.popBackStackTo(
                    CommonDestination.ManageMyBookingRoutes.InvoiceRequestRoute, false
                )
            }
        }

        val onBackPressed = remember(navController) {
            { navController.popBackStack() }
        }

        InvoiceConfirmationScreen(
            onContinue = { onNavigateToInvoiceList(it) },
            onBack = { onBackPressed() }
        )
    }
}
