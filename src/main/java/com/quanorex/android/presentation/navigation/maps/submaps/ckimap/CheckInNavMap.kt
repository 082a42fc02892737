/*
 * Registers the check-in flow's destinations on a navigation graph and binds each screen to
 * callbacks built from the shared NavigationDependencies. A callback either pushes another route
 * with a map of arguments through the controller's parameter service, raises a MapEvent that is
 * handled outside this graph, pops back, or finishes the hosting Activity. The passengers
 * destination and the API form exchange results through the previous back stack entry's
 * SavedStateHandle. The form writes a status, a passenger id and optional check-in info there, and
 * the passengers destination reads them back when it composes. The scanned-document screen returns
 * its action to the API form the same way.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.ckimap

import android.app.Activity
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.screens.boardingpass.inhibit.BoardingPassInhibitInfoView
import com.quanorex.android.presentation.screens.checkin.dangerousitems.DangerousItemsScreen
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.android.presentation.screens.checkin.passengersandsegments.PassengersAndSegmentsScreen
import com.quanorex.android.presentation.screens.checkin.upgrading.UpgradingScreen
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListScreen
import com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WaitingListWalkThroughScreen
import com.quanorex.android.presentation.screens.mmb.AircheckForms
import com.quanorex.android.presentation.screens.shared.apis.ApisFormScreen
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocScannedUiModel
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocumentScannedInfoScreen
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.ScreenReturnAction

/**
 * Adds the nine check-in destinations in turn. Any route these callbacks push must also be
 * registered on the same graph before it can be navigated to.
 */
fun NavGraphBuilder.checkInNavMap(
	navDependencies: NavigationDependencies,
) {
	passengersCki(navDependencies)
	waitingListCki(navDependencies)
	dangerousItemsCki(navDependencies)
	airCheckForm(navDependencies)
	apiForm(navDependencies)
	boardingPassInihibitInfo(navDependencies)
	upgradingCki(navDependencies)
	documentScannedInfo(navDependencies)
	waitingListWalkthrough(navDependencies)
}

private fun NavGraphBuilder.waitingListWalkthrough(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.WaitingListWalkThroughRoute> {
	// Keying remember on navDependencies keeps the same lambda instance across recompositions. The
	// lambda is rebuilt only when the dependencies object changes, so the screen is not handed a
	// fresh callback on every pass. The other destinations use the same pattern.
	val onBack = remember(navDependencies) {
		{
			navDependencies.navController.goBack()
		}
	}
	WaitingListWalkThroughScreen(
		onExitClick = onBack,
	)
}

/**
 * Uses the same slide pattern as the API form, with its own transition objects: left on push,
 * right on pop.
 */
private fun NavGraphBuilder.documentScannedInfo(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.DocumentScannedInfoRoute>(
	enterTransition = DocScannedEnterSlideLeft,
	exitTransition = DocScannedExitSlideLeft,
	popEnterTransition = DocScannedEnterSlideRight,
	popExitTransition = DocScannedExitSlideRight,
) {
	// Sends the user's choice back in two steps. First it stores the action's enum name in the
	// previous entry under ScreenReturn, where the API form destination parses it with valueOf.
	// Then it passes the scanned model to saveDataAndNavigateUp under the same key. If there is no
	// previous entry, the first write is skipped.
	val onResult = remember(navDependencies) {
		{ event: ScreenReturnAction, value: DocScannedUiModel? ->
			navDependencies.navController.getPreviousBackStackEntry()?.savedStateHandle?.set(
				key = NavArgsKeys.ScreenReturn.key,
				value = event.name
			)
			navDependencies.navController.saveDataAndNavigateUp(
				arguments = mapOf(NavArgsKeys.ScreenReturn.key to value)
			)
		}
	}

	DocumentScannedInfoScreen(onBack = onResult)
}

private fun NavGraphBuilder.upgradingCki(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.UpgradingRoute> {
	// Opens the ancillary list route with the ancillaries data under the AncillaryDataBridge key.
	val onAncillaries = remember(navDependencies) {
		{ ancillaries: AncillariesData ->
			navDependencies.navController.navigateToWithParameterService(
				route = CommonDestination.AncillaryRoutes.ListRoute,
				mapOf(NavArgsKeys.AncillaryDataBridge.key to ancillaries)
			)
		}
	}
	val onPasses = remember(navDependencies) {
		{ navDependencies.onActionEvent(MapEvent.NavigateToPasses()) }
	}
	// Payment is handed off as a MapEvent that carries both the payment bridge and the price
	// breakdown provider, instead of being navigated inside this graph.
	val onPayment = remember(navDependencies) {
		{ payment: PaymentDataBridge, breakdownProvider: PriceBreakdownProvider ->
			navDependencies.onActionEvent(
				MapEvent.NavigateToPayment(
					payment,
					breakdownProvider
				)
			)
		}
	}
	val onBack = remember(navDependencies) {
		{ navDependencies.navController.goBack() }
	}
	UpgradingScreen(
		navigateToAncillaries = onAncillaries,
		navigateToBoardingPassDocument = onPasses,
		navigateToPayment = onPayment,
		onBackClick = onBack
	)
}

/**
 * Info screen for an inhibited boarding pass. Its back action and its link are the only two
 * callbacks.
 */
private fun NavGraphBuilder.boardingPassInihibitInfo(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.BoardingPassInhibitInfoRoute> {
	// Back finishes the whole hosting Activity instead of popping this entry. The cast requires
	// navDependencies.context to be an Activity and throws ClassCastException otherwise.
	val onFinish = remember(navDependencies) {
		{
			val activity = navDependencies.context as Activity
			activity.finish()
		}
	}
	val onUrlClick: () -> Unit = remember(navDependencies) {
		{
			// The link target is read from the parameter service under the Url key. When no string
			// is stored there, the click does nothing.
			val url = navDependencies.navController.getDataFromParameterService<String>(NavArgsKeys.Url.key)
			url?.let { openUrl(navDependencies.context, it) }
		}
	}

	BoardingPassInhibitInfoView(
		onBackPressed = onFinish,
		onClickLink = onUrlClick,
	)
}

/**
 * API form destination. It slides in on push and reverses direction on pop, reads any return
 * action the scanned-document screen left in this entry, and reports its results into the previous
 * entry.
 */
private fun NavGraphBuilder.apiForm(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.ApiFormRoute>(
	enterTransition = ApiFormEnterSlideLeft,
	exitTransition = ApiFormExitSlideLeft,
	popEnterTransition = ApiFormEnterSlideRight,
	popExitTransition = ApiFormExitSlideRight,
) { backStackEntry ->
	// An unknown stored value is treated as no return action
	val savedReturn: ScreenReturnAction? = backStackEntry.savedStateHandle
		.get<String>(key = NavArgsKeys.ScreenReturn.key)
		?.let {
			// valueOf matches the exact constant name that documentScannedInfo writes with
			// event.name. The round trip therefore depends on both sides using the same enum.
			try {
				ScreenReturnAction.valueOf(it)
			} catch (e: IllegalArgumentException) {
				null
			}
		}
	val onBack = remember(navDependencies) {
		{ navDependencies.navController.goBack() }
	}
	// Session-expiry path. It marks the previous entry with status ERROR and the passenger id,
	// then finishes the hosting Activity instead of returning to the passengers screen. Both
	// writes are skipped when there is no previous entry.
	val onApisFailed = remember(navDependencies) {
		{ passengerId: String ->
			navDependencies.navController.getPreviousBackStackEntry()?.savedStateHandle?.set(
				key = NavArgsKeys.ApiFormStatus.key,
				value = "ERROR"
			)
			navDependencies.navController.getPreviousBackStackEntry()?.savedStateHandle?.set(
				key = NavArgsKeys.PassengerId.key,
				value = passengerId
			)
			(navDependencies.context as Activity).finish()
		}
	}
	// Writes the results into the previous entry before navigating, so the passengers destination
	// finds them when it composes again. The check-in info is stored only when it is non-null;
	// status DONE and the passenger id are always stored. Example: isCheckinFinish true finishes
	// the Activity, while false navigates up to the previous screen.
	val onApisResult: (String, Boolean, CheckInInfoModel?) -> Unit = remember(navDependencies) {
		{ passengerId: String, isCheckinFinish: Boolean, checkinInfo: CheckInInfoModel? ->
			navDependencies.navController.getPreviousBackStackEntry()?.savedStateHandle?.let { sh ->
				checkinInfo?.let {
					sh[NavArgsKeys.CheckInInfoModel.key] = checkinInfo
				}
				sh[NavArgsKeys.ApiFormStatus.key] = "DONE"
				sh[NavArgsKeys.PassengerId.key] = passengerId
			}

			if (isCheckinFinish) (navDependencies.context as Activity).finish()
			else navDependencies.navController.navigateUp()
		}
	}
	// Opens the scanned-document screen with the model under DocScannedScreenModel. When that
	// screen is pushed from here, its reply comes back in this entry's ScreenReturn key and is
	// parsed into savedReturn above.
	val onDocumentScanned = remember(navDependencies) {
		{ screenModel: DocScannedUiModel ->
			navDependencies.navController.navigateSafelyToWithParameterService(
				route = CommonDestination.CheckInRoutes.DocumentScannedInfoRoute,
				mapOf(NavArgsKeys.DocScannedScreenModel.key to screenModel)
			)
		}
	}

	// savedReturn is null on a first visit, and also when the stored name matches no constant.
	ApisFormScreen(
		onBackPressed = onBack,
		onCompletion = onApisResult,
		onSessionExpired = onApisFailed,
		onNavigateToDocumentInfo = onDocumentScanned,
		returnFromDocScanned = savedReturn,
	)
}

private fun NavGraphBuilder.airCheckForm(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.AirCheckFormRoute> {
	// The lambda is typed () -> Unit, so the Boolean that popBackStack returns is discarded.
	val onBack: () -> Unit = remember(navDependencies) {
		{ navDependencies.navController.popBackStack() }
	}
	val onOpenUrl: (String) -> Unit = remember(navDependencies) {
		{ url: String -> openUrl(navDependencies.context, url) }
	}
	AircheckForms(
		onBackPressed = onBack,
		navigateToUrl = onOpenUrl
	)
}

/**
 * Hub of the check-in flow. It builds the callbacks for the passengers-and-segments screen and
 * hands it the results the API form left in this entry.
 */
private fun NavGraphBuilder.passengersCki(
	navDependencies: NavigationDependencies,
) = composable<CommonDestination.CheckInRoutes.PassengersCkiRoute> { backStackEntry ->

	val resiberLocator: String? =
		backStackEntry.savedStateHandle.get(
			key = NavArgsKeys.PassengerId.key
		)
	// This value, the PassengerId read above and the check-in info below all come from this
	// entry's own SavedStateHandle, where the API form's callbacks write them. Each is null when
	// nothing has been stored under its key, for example before the form first reports back.
	val apisFormStatus = backStackEntry.savedStateHandle.get<String>(
		key = NavArgsKeys.ApiFormStatus.key
	)

	val existingCheckinInfo: CheckInInfoModel? = backStackEntry.savedStateHandle.get(
		key = NavArgsKeys.CheckInInfoModel.key
	)

	val onBack: () -> Unit = remember(navDependencies) {
		{ navDependencies.navController.popBackStack() }
	}
	val onWebView = remember(navDependencies) {
		{ url: String -> navDependencies.onActionEvent(MapEvent.NavigateToWebView(url)) }
	}
	// Uploading air-check documentation opens AirCheckFormRoute with the import order model as its
	// argument.
	val onImportOrder = remember(navDependencies) {
		{ importOrderModel: ImportOrderModel ->
			navDependencies.navController.navigateToWithParameterService(
				CommonDestination.CheckInRoutes.AirCheckFormRoute,
				mapOf(NavArgsKeys.ImportOrderModel.key to importOrderModel)
			)
		}
	}
	val onApisForm = remember(navDependencies) {
		{ apisScreenModel: ApisScreenModel ->
			navDependencies.navController.navigateToWithParameterService(
				CommonDestination.CheckInRoutes.ApiFormRoute,
				mapOf(NavArgsKeys.ApisScreenModel.key to apisScreenModel)
			)
		}
	}
	// Builds the waiting-list arguments from the check-in info. The locator and checkin id come
	// from ci, while the surname comes only from the first passenger and falls back to an empty
	// string when the list is empty or that surname is null. The remaining three values are passed
	// as given, nulls included.
	val onWaitingList = remember(navDependencies) {
		{ ci: CheckInInfoModel, pfi: PassengerFreeInformation?, fsm: FlightSegmentModel?, asi: List<AcceptedSegment>? ->
			navDependencies.navController.navigateToWithParameterService(
				CommonDestination.CheckInRoutes.WaitingListRoute,
				mapOf(
					NavArgsKeys.Locator.key to ci.resiberLocator,
					NavArgsKeys.Surname.key to ci.passengers.firstOrNull()?.surname.orEmpty(),
					NavArgsKeys.PassengerFreeInfo.key to pfi,
					NavArgsKeys.FlightModelModel.key to fsm,
					NavArgsKeys.CheckinId.key to ci.checkinId,
					NavArgsKeys.AcceptedSegments.key to asi
				)
			)
		}
	}
	val onEditPassenger = remember(navDependencies) {
		{ passengerId: String ->
			navDependencies.onActionEvent(MapEvent.NavigateToEditPassengerData(passengerId))
		}
	}
	// A null accepted-segment list is replaced with an empty list, so the dangerous-items route
	// always receives a non-null list under AcceptedSegments. The two flags pass through
	// unchanged.
	val onDangerousItems = remember(navDependencies) {
		{ disabled: Boolean, asInfoOnly: Boolean, asi: List<AcceptedSegment>? ->
			navDependencies.navController.navigateToWithParameterService(
				CommonDestination.CheckInRoutes.DangerousItemsRoute,
				mapOf(
					NavArgsKeys.AncillariesDisabled.key to disabled,
					NavArgsKeys.ShowAsInfoOnly.key to asInfoOnly,
					NavArgsKeys.AcceptedSegments.key to (asi ?: emptyList())
				)
			)
		}
	}
	// Maps the continue action to a target. Ancillaries and upgrading push routes with the event's
	// data, passes and contact data become MapEvents, and any other ActionRequired subtype falls
	// into else and does nothing. dangerousItemsCki repeats this mapping, so a change needs to be
	// made in both places.
	val onActionRequired = remember(navDependencies) {
		{ event: CheckinFlowConnector.ActionRequired ->
			when (event) {
				is CheckinFlowConnector.ActionRequired.NavigateToAncillaries -> {
					navDependencies.navController.navigateToWithParameterService(
						CommonDestination.AncillaryRoutes.ListRoute,
						mapOf(NavArgsKeys.AncillaryDataBridge.key to event.ancillariesData)
					)
				}

				is CheckinFlowConnector.ActionRequired.NavigateToUpgrading -> {
					navDependencies.navController.navigateToWithParameterService(
						CommonDestination.CheckInRoutes.UpgradingRoute,
						mapOf(NavArgsKeys.UpgradingDataBridge.key to event.upgradingData)
					)
				}

				CheckinFlowConnector.ActionRequired.NavigateToPasses -> {
					navDependencies.onActionEvent(MapEvent.NavigateToPasses())
				}

				CheckinFlowConnector.ActionRequired.NavigateToData -> {
					navDependencies.onActionEvent(MapEvent.NavigateToContactData)
				}

				else -> Unit
			}
		}
	}

	// apiFormStatus pairs the stored status string with any stored check-in info, so the screen
	// gets both parts of the API form result together. passengerId carries the value read from the
	// PassengerId key.
	PassengersAndSegmentsScreen(
		onBackPressed = onBack,
		onPassengerRightsClick = onWebView,
		onClickUploadAirCheckDocumentation = onImportOrder,
		onGoToApiForm = onApisForm,
		onWaitingListClick = onWaitingList,
		onEditPassengerData = onEditPassenger,
		goToDangerousItems = onDangerousItems,
		onContinueClicked = onActionRequired,
		passengerId = resiberLocator,
		apiFormStatus = apisFormStatus to existingCheckinInfo
	)
}

/**
 * Needs only a back action; its data comes from the arguments onWaitingList passes along with the
 * route.
 */
private fun NavGraphBuilder.waitingListCki(navDependencies: NavigationDependencies) =
	composable<CommonDestination.CheckInRoutes.WaitingListRoute> {
		val onBack: () -> Unit = remember(navDependencies) {
			{ navDependencies.navController.popBackStack() }
		}
		WaitingListScreen(onBackPressed = onBack)
	}

private fun NavGraphBuilder.dangerousItemsCki(navDependencies: NavigationDependencies) =
	composable<CommonDestination.CheckInRoutes.DangerousItemsRoute> {
		val onBack: () -> Unit = remember(navDependencies) {
			{ navDependencies.navController.popBackStack() }
		}
		// Mirrors the passengers screen's continue mapping, so continuing from dangerous items can
		// lead straight to ancillaries, upgrading, passes or contact data. Other subtypes do
		// nothing.
		val onActionRequired = remember(navDependencies) {
			{ event: CheckinFlowConnector.ActionRequired ->
				when (event) {
					is CheckinFlowConnector.ActionRequired.NavigateToAncillaries -> {
						navDependencies.navController.navigateToWithParameterService(
							CommonDestination.AncillaryRoutes.ListRoute,
							mapOf(NavArgsKeys.AncillaryDataBridge.key to event.ancillariesData)
						)
					}

					is CheckinFlowConnector.ActionRequired.NavigateToUpgrading -> {
						navDependencies.navController.navigateToWithParameterService(
							CommonDestination.CheckInRoutes.UpgradingRoute,
							mapOf(NavArgsKeys.UpgradingDataBridge.key to event.upgradingData)
						)
					}

					CheckinFlowConnector.ActionRequired.NavigateToPasses -> {
						navDependencies.onActionEvent(MapEvent.NavigateToPasses())
					}

					CheckinFlowConnector.ActionRequired.NavigateToData -> {
						navDependencies.onActionEvent(MapEvent.NavigateToContactData)
					}

					else -> Unit
				}
			}
		}
		DangerousItemsScreen(onBackPressed = onBack, onContinue = onActionRequired)
	}
