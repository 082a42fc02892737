/*
 * Builds the nested check-in navigation graph under BaseRoute.CKI, opening on whatever route
 * startIn supplies. Control flows from an entry that forwards to the passengers-and-segments
 * screen, which branches to the air-check, APIS, waiting-list and dangerous-items screens. The
 * APIS form passes its result back by writing a status and a passenger id into the previous back
 * stack entry's savedStateHandle, and the passengers screen reads those keys. Destinations outside
 * this graph, such as ancillaries, upgrading, passes, contact data, passenger editing and web
 * views, are reached through the caller's lambdas. Several exits end the flow by casting context
 * to Activity and finishing it, so context must be an Activity.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.presentation.screens.checkin.dangerousitems.DangerousItemsScreen
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.android.presentation.screens.checkin.passengersandsegments.PassengersAndSegmentsScreen
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListScreen
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.mmb.AircheckForms
import com.quanorex.android.presentation.screens.shared.apis.ApisForm

fun NavGraphBuilder.ckiNav(
    navController: IberiaNavController,
    context: Context,
    startIn: NavItem,
    onEditPassengerData: (String) -> Unit,
    openWebView: (String) -> Unit,
    goToContactData: () -> Unit,
    goToAncillaries: () -> Unit,
    goToUpgrading: () -> Unit,
    goToPasses: () -> Unit,
) {
    // The start destination comes from startIn, so the forwarding entry below runs only when
    // navigation actually lands on it.
    navigation(startDestination = startIn.completeRoute, route = BaseRoute.CKI.route) {

        // Entry point: forwards to passengers and segments when check-in data is present
        composable(NavItem.ContentMain(BaseRoute.CKI)) {
            // Only a CheckIn item carries check-in data. If its checkInInfoModel is null, nothing
            // is navigated and this entry stays on screen; any other item type pops straight back.
            if (startIn is NavItem.CheckIn) {
                startIn.checkInInfoModel?.let {
                    navController.goToNavItem(
                        NavItem.CheckInPassengerAndSegments().addArguments(
                            checkInInfoModel = it,
                            passengerFreeInformation = startIn.passengerFreeInformation,
                            isWaitingListError = startIn.isWaitingListError
                        )
                    )
                }
            } else {
                navController.popBackStack()
            }
        }

        composable(NavItem.CheckInPassengerAndSegments()) {
            // Both values are null on first arrival and are filled in only after the APIS form
            // writes them into this entry's savedStateHandle before popping back here.
            val passengerId = it.savedStateHandle.get<String>(NavArg.PassengerId.key)
            val apiFormStatus = it.savedStateHandle.get<String>(NavArg.ApiFormStatus.key)
            // Back from this screen leaves the whole flow by finishing the Activity rather than
            // popping, because it is the first real screen of the graph.
            PassengersAndSegmentsScreen(
                passengerId = passengerId,
                apiFormStatus = apiFormStatus,
                onBackPressed = { (context as Activity).finish() },
                openWebView = openWebView,
                onGoToAirCheckForm = {
                    navController.navigate(
                        NavItem.AirCheckForm().createCompleteRoute(it)
                    )
                },
                onGoToApisForm = { passengerId, checkinId, isApisMandatory, isApisActive ->
                    navController.navigate(
                        NavItem.ApisForm().createCompleteRoute(
                            passengerId,
                            checkinId,
                            isApisMandatory,
                            isApisActive
                        )
                    )
                },
                onGoToWaitingList = { checkInInfoModel, freeInformation, flightModel, segments ->
                    navController.navigate(
                        NavItem.WaitingList().createCompleteRoute(
                            checkInInfoModel.resiberLocator,
                            checkInInfoModel.passengers.firstOrNull()?.surname.orEmpty(),
                            freeInformation,
                            flightModel,
                            checkInInfoModel.checkinId,
                            segments
                        )
                    )
                },
                onGoToEditPassengerData = onEditPassengerData,
                onGoToPrePrintBCBP = { isApisReady, isApisMandatory, seatSelectionSegments ->
                    navController.goToNavItem(
                        NavItem.DangerousItems().addArguments(
                            isApisMandatory,
                            isApisReady,
                            seatSelectionSegments ?: emptyList()
                        )
                    )
                },
                actionRequired = remember(goToAncillaries, goToUpgrading, goToPasses, goToContactData) {
                    { result ->
                        when (result) {
                            // Each navigation action is forwarded to the matching caller-supplied
                            // callback, so leaving check-in is decided outside this graph. Values
                            // not listed fall through to the empty else branch and are ignored.
                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_ANCILLARIES -> {
                                goToAncillaries()
                            }

                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_UPGRADING -> {
                                goToUpgrading()
                            }

                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_PASSES -> {
                                goToPasses()
                            }

                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_DATA -> {
                                goToContactData()
                            }

                            CheckinFlowConnector.ActionRequired.ERROR -> TODO()
                            else -> {}
                        }
                    }
                }
            )
        }

        composable(NavItem.WaitingList()) {
            WaitingListScreen(
                onBackPressed = {
                    navController.popBackStack()
                }
            )
        }

        // Continuing pops this screen, returning to whatever entry sits below it on the stack,
        // normally the passengers screen that navigated here.
        composable(NavItem.DangerousItems()) {
            DangerousItemsScreen(
                onContinue = { navController.popBackStack() },
                actionRequired = remember(goToAncillaries, goToUpgrading, goToPasses, goToContactData) {
                    { actionRequired ->
                        when (actionRequired) {
                            // Uses the same mapping as the passengers screen but has no ERROR
                            // branch, so that value falls into else and is ignored like any
                            // unlisted action.
                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_ANCILLARIES -> goToAncillaries()

                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_UPGRADING -> goToUpgrading()

                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_PASSES -> goToPasses()

                            CheckinFlowConnector.ActionRequired.NAVIGATE_TO_DATA -> goToContactData()

                            else -> {}
                        }
                    }
                }
            )
        }

        // Links from this form open through goToBrowser with the context, not through the
        // openWebView callback that the passengers screen uses.
        composable(NavItem.AirCheckForm()) {
            AircheckForms(
                onBackPressed = {
                    navController.popBackStack()
                },
                openWebView = {
                    goToBrowser(
                        context, it
                    )
                }
            )
        }

        composable(NavItem.ApisForm()) {
            // The passenger id comes from the route arguments because the result written back must
            // name which passenger the form belonged to. A missing id throws
            // IllegalArgumentException before the form is shown.
            val passengerId = it.arguments?.getString(NavArg.PassengerId.key)
                ?: throw IllegalArgumentException("Required value was null.")
            // Both result callbacks write the form state name and the passenger id into the
            // previous entry. For example, finishing for passenger "P1" leaves ApiFormStatus
            // "DONE" and PassengerId "P1" there and then pops. The error path writes "ERROR" but
            // finishes the Activity instead of popping. If there is no previous entry, nothing is
            // written.
            ApisForm(
                onBackPressed = {
                    navController.popBackStack()
                }, onFormError = {
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set(
                            NavArg.ApiFormStatus.key,
                            CheckInInfoModel.CheckInPassengerModel.PassengerFormState.ERROR.name
                        )
                        set(NavArg.PassengerId.key, passengerId)
                    }
                    (context as Activity).finish()

                }, onFormFinished = {
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set(
                            NavArg.ApiFormStatus.key,
                            CheckInInfoModel.CheckInPassengerModel.PassengerFormState.DONE.name
                        )
                        set(NavArg.PassengerId.key, passengerId)
                    }
                    navController.popBackStack()
                }
            )
        }
    }
}
