/*
 * Registers the air shuttle manage-booking screen as a navigation destination and wires each of
 * its callbacks either to a route in this graph, with arguments handed over through the
 * controller's parameter service, or to the Activity-based navigator. The screen's view model is
 * scoped to the route's back stack entry. On the first composition of that entry, redirection data
 * found in the parameter service may seed the view model. Check-in taps are then routed by the
 * kind of check-in info the screen reports, and several callbacks cast context to Activity, so the
 * caller must pass an Activity context.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleMMB
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel
import com.quanorex.android.presentation.screens.checkin.airshuttle.UiEvent
import com.quanorex.android.presentation.screens.checkin.airshuttle.UiState

fun NavGraphBuilder.airShuttleMMBNavMap(
    navController: IberiaNavController,
    context: Context,
    navigator: AirShuttleNavigator,
) {
    composable<CommonDestination.AirShuttleRoutes.AirShuttleRoute> {
        // Keying remember on the current entry means the back stack lookup reruns only when the
        // entry changes, not on every recomposition.
        val parentId = remember(it) { navController.getBackStackEntry(CommonDestination.AirShuttleRoutes.AirShuttleRoute) }
        // Passing that entry as owner ties the view model's lifetime to the AirShuttleRoute entry
        // rather than to the whole Activity.
        val airShuttleViewModel = hiltViewModel<AirShuttleViewModel>(parentId)

        // Handle AirShuttle redirection data
        val redirectionHandled = rememberSaveable { mutableStateOf(false) }
        // The flag is set to true before the handler runs, so the check is not repeated even when
        // the handler finds no data and sends nothing.
        if (!redirectionHandled.value) {
            redirectionHandled.value = true
            handleAirShuttleRedirection(navController, airShuttleViewModel)
        }

        // Details, date changes and seat selection stay in this graph and pass their values as
        // parameter maps. Passenger data, fare, boarding pass, seat map and contact data leave
        // through the navigator. Back finishes the Activity instead of popping a route.
        AirShuttleMMB(
            viewModel = airShuttleViewModel,
            onClickCheckIn = { checkInInfo: UiState.CheckInInfo ->
                handleCheckInInfo(navController, checkInInfo)
            },
            onClickPassengerData = {
                navigator.navigateToPassengerAndContact(context as Activity)
            },
            onClickShowDetails = {
                navController.navigateToWithParameterService(CommonDestination.AirShuttleRoutes.AirShuttleDetailsRoute, mapOf(NavArgsKeys.AirShuttleSelectedSegmentId.key to it))
            },
            onClickFare = { segmentId: String ->
                navigator.navigateToFare(context as Activity, segmentId)
            },
            goToBannerUrl = { url: String ->
                context.openUrl(url)
            },
            onClickChangeFlight = {
                navController.navigateToWithParameterService(CommonDestination.AirShuttleRoutes.AirShuttleSelectDatesRoute, mapOf(NavArgsKeys.SegmentId.key to it))
            },
            onBackPressed = {
                (context as Activity).finish()
            },
            goToBoardingPass = {
                navigator.navigateToBoardingPassDownload(context as Activity)
            },
            goToSeatSelector = { ancillaryResponse, summary, segmentInfo ->
                navController.navigateToWithParameterService(
                    CommonDestination.AirShuttleRoutes.AirShuttleSeatSelectionRoute,
                    mapOf(
                        NavArgsKeys.AncillarySummary.key to summary,
                        NavArgsKeys.AncillarySeatModel.key to ancillaryResponse,
                        NavArgsKeys.Flow.key to AncillaryFlow.AIR_SHUTTLE,
                        NavArgsKeys.SegmentsInfo.key to segmentInfo
                    )
                )
            },
            goToSeatMap = { segmentId, airShuttleAction ->
                navigator.navigateToSeatMap(context as Activity, segmentId, airShuttleAction)
            },
            goToContactData = { passengerId: String, airShuttleAction: String ->
                navigator.navigateToContactData(context as Activity, passengerId, airShuttleAction)
            },
        )
    }
}

/**
 * Picks the next destination from the check-in state: a complete check-in opens the booking
 * passengers route with the check-in model and free passenger info, a simple one opens dangerous
 * items, and no info opens the check-in route with no arguments.
 */
private fun handleCheckInInfo(navController: IberiaNavController, checkInInfo: UiState.CheckInInfo) {
    when (checkInInfo) {
        is UiState.CheckInInfo.CheckInComplete -> {
            // WaitingListError is passed as a fixed false, so this path never reports a waiting
            // list error.
            navController.navigateToWithParameterService(CommonDestination.BookingRoutes.PassengersRoute,
                mapOf(
                    NavArgsKeys.CheckInInfoModel.key to checkInInfo.checkInInfo,
                    NavArgsKeys.PassengerFreeInfo.key to checkInInfo.passengerFreeInformation,
                    NavArgsKeys.WaitingListError.key to false
                )
            )
        }

        is UiState.CheckInInfo.CheckInSimple -> {
            // Only the segment and flow ids come from the state here. Offer and origin-destination
            // ids are sent as empty lists, and the order and slice ids are sent as "-".
            navController.navigateToWithParameterService(CommonDestination.AirShuttleRoutes.AirShuttleDangerousItemsRoute,
                mapOf(
                    NavArgsKeys.AirShuttleOfferItemId.key to emptyList<String>(),
                    NavArgsKeys.AirShuttleOriginDestinationId.key to emptyList<String>(),
                    NavArgsKeys.AirShuttleSelectedSegmentId.key to checkInInfo.segmentId,
                    NavArgsKeys.AirShuttleFlowId.key to checkInInfo.flowId,
                    NavArgsKeys.AirShuttleOrderId.key to "-",
                    NavArgsKeys.AirShuttleSelectedSliceId.key to "-"
                )
            )
        }

        // NoInfo is matched by equality rather than with is, so it is compared as a single value.
        UiState.CheckInInfo.NoInfo -> {
            navController.navigateTo(CommonDestination.AirShuttleRoutes.AirShuttleCkiRoute)
        }
    }
}

/**
 * This is called from the composable body once per back stack entry, guarded by a saved flag,
 * so SetAirShuttle is not sent again on later recompositions or when returning to the entry.
 */
private fun handleAirShuttleRedirection(navController: IberiaNavController, viewModel: AirShuttleViewModel) {
    // A stored value of any other type makes the Int? cast throw. A null, or any number other than
    // 0 or 1 (for example 2), skips the redirection entirely.
    val airShuttleRedirection = navController.getDataFromParameterService(NavArgsKeys.AirShuttleTemporalRedirection.key) as Int?
    if (airShuttleRedirection == 0 || airShuttleRedirection == 1) {
        // The model is read only for redirection 0 or 1. If it is null, no event is sent and the
        // view model keeps whatever state it already has.
        val airShuttleCKIModel = navController.getDataFromParameterService(NavArgsKeys.AirShuttleCKIModel.key) as AirShuttleModel?
        if (airShuttleCKIModel != null) {
            viewModel.setUiEvent(UiEvent.SetAirShuttle(airShuttleCKIModel))
        }
    }
}
