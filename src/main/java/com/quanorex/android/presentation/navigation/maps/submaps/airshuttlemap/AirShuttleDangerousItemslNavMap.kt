/*
 * Builds the dangerous-items check-in destination. It reads the shuttle offer items,
 * origin-destination pairs, segment, slice, flow and order values from the controller's parameter
 * service and bundles them into AirShuttleCheckinData. It then renders AirShuttleDangerousItems,
 * whose callbacks hand off to the navigator or pop the back stack. Those values must be stored in
 * the parameter service before this route is opened; any that are absent fall back to empty
 * values, so the screen still opens.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.airshuttlemap

import android.app.Activity
import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleCheckinData
import com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleDangerousItems

fun NavGraphBuilder.airShuttleDangerousNavMap(
    navController: IberiaNavController,
    context: Context,
    navigator: AirShuttleNavigator
) {
    // The route has no typed arguments; all its inputs arrive through the parameter service, keyed
    // by NavArgsKeys.
    composable<CommonDestination.AirShuttleRoutes.AirShuttleDangerousItemsRoute> {
            // The cast checks only that the value is a List, not its element type; a null result
            // becomes an empty list, so the data object never holds null lists.
            val airShuttleOfferItemIds =
                navController.getDataFromParameterService(NavArgsKeys.AirShuttleOfferItemId.key) as List<String>?
                    ?: emptyList()

            val airShuttleOriginDestinationIds =
                navController.getDataFromParameterService(NavArgsKeys.AirShuttleOriginDestinationId.key) as List<OriginDestinationsId>?
                    ?: emptyList()

            // A missing segment ID becomes an empty string rather than null, and the same holds
            // for the flow ID, order ID and slice ID below.
            val selectedSegmentId =
                (navController.getDataFromParameterService(NavArgsKeys.AirShuttleSelectedSegmentId.key) as String?) ?: ""
            val airShuttleFlowId =
                (navController.getDataFromParameterService(NavArgsKeys.AirShuttleFlowId.key) as String?) ?: ""
            val orderId =
                (navController.getDataFromParameterService(NavArgsKeys.AirShuttleOrderId.key) as String?) ?: ""
            // This value is read from AirShuttleSelectedSliceId and passed on as selectedSliceId.
            val airshuttleSlideId =
                (navController.getDataFromParameterService(NavArgsKeys.AirShuttleSelectedSliceId.key) as String?) ?: ""

            val data = AirShuttleCheckinData(
                offerItemIds = airShuttleOfferItemIds,
                originDestinationIds = airShuttleOriginDestinationIds,
                selectedSegmentId = selectedSegmentId,
                selectedSliceId = airshuttleSlideId,
                flowId = airShuttleFlowId,
                orderId = orderId
            )

            // Contact data, seat map and boarding pass each cast context to Activity when invoked,
            // so the context passed into this map must be an Activity or the callback throws
            // ClassCastException. Contact data passes the passenger ID and seat map the segment
            // ID, each with the action from the screen. Back only pops this controller's stack.
            AirShuttleDangerousItems(airShuttleCheckinData = data, goToContactData = { passengerId, airShuttleAction ->
                navigator.navigateToContactData(
                    context as Activity,
                    passengerId,
                    airShuttleAction
                )
            }, goToSeatMap = { segmentId, airShuttleAction ->
                navigator.navigateToSeatMap(
                    context as Activity,
                    segmentId,
                    airShuttleAction
                )
            }, goToBoardingPass = {
                navigator.navigateToBoardingPassDownload(
                    context as Activity
                )
            }, onBackPressed = {
                navController.popBackStack()
            })
        }
}
