/*
 * Wires the trip-search flow into Compose navigation as one nested graph holding the search
 * screen, the check-in steps it leads to and an invoice-request branch. Screens never navigate by
 * themselves; each gets lambdas that push a NavItem route with arguments or pop the stack, and
 * actions that leave the graph go to callbacks supplied by the caller. Results travel backwards
 * through the previous entry's savedStateHandle. The APIS form reports its outcome to passengers
 * and segments, and the invoice confirmation reports to the invoice list, which reads those keys
 * when it composes.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel.CheckInPassengerModel.PassengerFormState
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.presentation.screens.checkin.dangerousitems.DangerousItemsScreen
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.android.presentation.screens.checkin.passengersandsegments.PassengersAndSegmentsScreen
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListScreen
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.invoice.confirmation.InvoiceConfirmationScreen
import com.quanorex.android.presentation.screens.invoice.confirmation.InvoiceRequestConfirmationStatus
import com.quanorex.android.presentation.screens.invoice.list.InvoiceListScreen
import com.quanorex.android.presentation.screens.invoice.request.InvoiceRequestScreen
import com.quanorex.android.presentation.screens.mmb.AircheckForms
import com.quanorex.android.presentation.screens.search.SearchScreen
import com.quanorex.android.presentation.screens.shared.apis.ApisForm

/**
 * The go-to callbacks are owned by the caller and are only forwarded or mapped from flow actions
 * here. context must be an Activity, because the APIS exit and the invoice home action cast it and
 * finish it, which would throw ClassCastException otherwise.
 */
internal fun NavGraphBuilder.searchTrips(
    navController: IberiaNavController,
    context: Context,
    startIn: NavItem,
    onEditPassengerData: (programId: String) -> Unit,
    openWebView: (String) -> Unit,
    goToContactData: () -> Unit,
    goToAncillaries: () -> Unit,
    goToUpgrading: () -> Unit,
    goToPasses: () -> Unit,
    goToPayment: (PaymentDataBridge) -> Unit,
) {
    // startIn decides which destination opens first. For example, starting at the invoice list
    // leaves nothing beneath it, which is why that screen checks previousBackStackEntry before
    // popping.
    navigation(startDestination = startIn.completeRoute, route = BaseRoute.SEARCH_TRIPS.route) {

        // Every destination is keyed under BaseRoute.SEARCH_TRIPS so the same screens can be
        // registered separately in other graphs.
        composable(NavItem.ContentMain(BaseRoute.SEARCH_TRIPS)) {
            // Check-in and invoice requests are pushed as new entries, while payment is handed to
            // the caller unchanged.
            SearchScreen(
                goToCheckIn = { checkInInfoModel, passengerFreeInformation, waitingListError ->
                    navController.goToNavItem(
                        NavItem.CheckInPassengerAndSegments(BaseRoute.SEARCH_TRIPS)
                            .addArguments(
                                checkInInfoModel,
                                passengerFreeInformation,
                                waitingListError
                            )
                    )
                },
                goToPayment = {
                    goToPayment(it)
                },
                openWebView = openWebView,
                onInvoiceRequestClicked = { invoiceList, flowId ->
                    navController.goToNavItem(
                        NavItem.InvoiceRequestList()
                            .addArguments(invoiceList, flowId.orEmpty())
                    )
                }
            )
        }

        // passengers & segments
        composable(NavItem.CheckInPassengerAndSegments(BaseRoute.SEARCH_TRIPS)) { backStackEntry ->
            val passengerId =
                backStackEntry.savedStateHandle.get<String>(NavArg.PassengerId.key)
            // Both values stay null on first entry and are only filled in when the APIS form
            // writes them into this entry's savedStateHandle before popping back.
            val apiFormStatus =
                backStackEntry.savedStateHandle.get<String>(NavArg.ApiFormStatus.key)

            // For the waiting list, the surname comes from the first passenger, or an empty string
            // when the passenger list is empty.
            PassengersAndSegmentsScreen(
                passengerId = passengerId,
                apiFormStatus = apiFormStatus,
                onBackPressed = {
                    navController.popBackStack()
                },
                openWebView = openWebView,
                onNavigateToAirCheck = { importModel ->
                    navController.navigate(
                        NavItem.AirCheckForm(BaseRoute.SEARCH_TRIPS)
                            .createCompleteRoute(importModel)
                    )
                },
                onNavigateToApis = { passengerId, checkinId, isThisPassengerMissing, hasMoreThanOneMissing ->
                    navController.navigate(
                        NavItem.ApisForm(BaseRoute.SEARCH_TRIPS).createCompleteRoute(
                            passengerId,
                            checkinId,
                            isThisPassengerMissing,
                            hasMoreThanOneMissing
                        )
                    )
                },
                onNavigateToWaitingList = { checkInInfoModel, freePassenger, tripSelected, segmentsSelected ->
                    navController.navigate(
                        NavItem.WaitingList(
                            BaseRoute.SEARCH_TRIPS
                        ).createCompleteRoute(
                            checkInInfoModel.resiberLocator,
                            checkInInfoModel.passengers.firstOrNull()?.surname.orEmpty(),
                            freePassenger,
                            tripSelected,
                            checkInInfoModel.checkinId,
                            segmentsSelected
                        )
                    )
                },
                onEditPassengerData = onEditPassengerData,
                onNavigateToDangerousItems = { showAcceptanceCarry, showAcceptanceHold, segmentList ->
                    navController.goToNavItem(
                        NavItem.DangerousItems(BaseRoute.SEARCH_TRIPS)
                            .addArguments(
                                showAcceptanceHold,
                                showAcceptanceCarry,
                                segmentList ?: emptyList()
                            )
                    )
                },
                onFlowAction = remember(
                    goToAncillaries,
                    goToUpgrading,
                    goToPasses,
                    goToContactData
                ) {
                    { action ->
                        when (action) {
                            // remember is keyed on the four callbacks, so the screen keeps
                            // receiving the same lambda instance across recompositions until one
                            // of them changes.
                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_ANCILLARIES -> goToAncillaries()
                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_UPGRADING -> goToUpgrading()
                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_PASSES -> goToPasses()
                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_DATA -> goToContactData()
                            CheckinFlowConnector.ActionRequired.ERROR -> TODO()
                            // The when lists every action explicitly, so NONE is spelled out as a
                            // no-op.
                            CheckinFlowConnector.ActionRequired.NONE -> { /* do nothing */
                            }
                        }
                    }
                }
            )
        }

        // Dangerous items
        composable(NavItem.DangerousItems(BaseRoute.SEARCH_TRIPS)) {
            // Only the four navigation actions are mapped here. ERROR and NONE both fall into else
            // and are ignored.
            DangerousItemsScreen(onBackPressed = {
                navController.popBackStack()
            }, onFlowAction = remember(
                goToAncillaries,
                goToUpgrading,
                goToPasses,
                goToContactData
            ) {
                { action ->
                    when (action) {
                        CheckinFlowConnector.ActionRequired.NAVIGATE_TO_ANCILLARIES -> goToAncillaries()
                        CheckinFlowConnector.ActionRequired.NAVIGATE_TO_UPGRADING -> goToUpgrading()
                        CheckinFlowConnector.ActionRequired.NAVIGATE_TO_PASSES -> goToPasses()
                        CheckinFlowConnector.ActionRequired.NAVIGATE_TO_DATA -> goToContactData()
                        else -> { /* do nothing */
                        }
                    }
                }
            })
        }

        // waiting list
        composable(
            NavItem.WaitingList(BaseRoute.SEARCH_TRIPS)
        ) {
            // Leaving the waiting list only pops one entry, returning to whatever pushed it.
            WaitingListScreen(onBackToHome = {
                navController.popBackStack()
            })
        }

        // aircheck
        composable(
            NavItem.AirCheckForm(BaseRoute.SEARCH_TRIPS)
        ) {
            // Finishing the form pops back to passengers and segments without writing any result.
            // The browser request goes to goToBrowser along with context.
            AircheckForms(
                onFinishForm = {
                    navController.popBackStack()
                },
                onNavigateBackToSystemBrowser = { goToBrowser(context, it) }
            )
        }
        // apis
        composable(
            NavItem.ApisForm(BaseRoute.SEARCH_TRIPS)
        ) {
            // The passenger id must be in the route arguments, or requireNotNull throws
            // IllegalArgumentException before the form is shown. It is captured here so both exit
            // paths can write it back.
            val passengerId =
                requireNotNull(it.arguments?.getString(NavArg.PassengerId.key))
            // The two exits differ only in the status written. DONE is followed by a pop to the
            // previous entry, while ERROR is followed by finishing the whole activity.
            ApisForm(
                onFinishForm = {
                    navController.previousBackStackEntry?.savedStateHandle?.let { savedState ->
                        savedState["${NavArg.ApiFormStatus.key}"] =
                            PassengerFormState.DONE.name
                        // The status and id go into the previous entry, meaning passengers and
                        // segments, which reads them under the same NavArg keys when it composes
                        // again.
                        savedState["${NavArg.PassengerId.key}"] = passengerId
                    }
                    navController.popBackStack()
                },
                onBackPressed = {
                    navController.popBackStack()
                },
                onExit = {
                    navController.previousBackStackEntry?.savedStateHandle?.let { savedState ->
                        savedState["${NavArg.ApiFormStatus.key}"] =
                            PassengerFormState.ERROR.name
                        // The ERROR status is stored on the previous entry even though the
                        // activity is finished right after.
                        savedState["${NavArg.PassengerId.key}"] = passengerId
                    }
                    (context as Activity).finish()
                }
            )
        }

        // request an invoice
        composable(
            NavItem.InvoiceRequestList()
        ) {
            // Both values are null until the confirmation screen's onBackHome sets them. On a
            // first visit the screen therefore receives Pair(null, null).
            val showConfirmDialog =
                it.savedStateHandle.get<Boolean>(NavArg.InvoiceRequestConfirmType.key)
            // The result list is exactly what onBackHome stored under this key, typed as
            // InvoiceModel.TicketResult.
            val confirmResult =
                it.savedStateHandle.get<List<InvoiceModel.TicketResult>>(NavArg.InvoiceRequestConfirmResult.key)
            // Issuing an existing invoice skips the form and goes straight to confirmation with
            // ON_CONFIRM_ISSUED_INVOICE.
            InvoiceListScreen(
                openWebView = openWebView,
                onRequestInvoice = { reqInvoice ->
                    navController.goToNavItem(
                        NavItem.InvoiceRequestConfirm()
                            .addArguments(confirmStatus = InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE, reqInvoice)
                    )
                },
                showConfirm = Pair(showConfirmDialog, confirmResult),
                goToRequestForm = { reqInvoice, country ->
                    navController.goToNavItem(
                        NavItem.InvoiceRequestForm()
                            .addArguments(reqInvoice, country)
                    )
                },
                onGoHome = {
                    if (navController.previousBackStackEntry != null) {
                        // A previous entry exists, so going home is a single pop. When the list is
                        // the graph's first destination, the activity is finished instead.
                        navController.popBackStack()
                    } else {
                        (context as Activity).finish()
                    }
                }
            )
        }

        // The form's send action pushes confirmation with ON_CONFIRM_REQUESTED_INVOICE, carrying
        // both the invoice and the entered fields.
        composable(
            NavItem.InvoiceRequestForm()
        ) { backStack ->
            InvoiceRequestScreen(
                onBack = {
                    navController.popBackStack()
                },
                openWebView = openWebView,
                onSend = { fields, invoice ->
                    navController.goToNavItem(
                        NavItem.InvoiceRequestConfirm()
                            .addArguments(confirmStatus = InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE, invoice, fields)
                    )
                }
            )
        }

        // onBackHome needs the invoice list to be on the back stack, since getBackStackEntry
        // throws IllegalArgumentException for an absent route. It writes true and the received
        // result list into that entry, then pops down to it without removing it, so the list
        // recomposes with its confirmation dialog data. Plain back only pops the confirmation,
        // returning to the form or the list, whichever pushed it.
        composable(
            NavItem.InvoiceRequestConfirm()
        ) { backStack ->
            InvoiceConfirmationScreen(
                onBackHome = {
                    val previousEntry = navController.getBackStackEntry(
                        NavItem.InvoiceRequestList().completeRoute
                    )
                    previousEntry.savedStateHandle.set(NavArg.InvoiceRequestConfirmType.key, true)
                    previousEntry.savedStateHandle.set(NavArg.InvoiceRequestConfirmResult.key, it)
                    navController.popBackStackTo(NavItem.InvoiceRequestList().completeRoute, false)
                },
                onBack = {
                    navController.popBackStack()
                }
            )
        }
    }
}
