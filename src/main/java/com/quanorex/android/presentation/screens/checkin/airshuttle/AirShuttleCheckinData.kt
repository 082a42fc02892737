/*
 * Holds the ids for a check-in: offer item ids, origin-destination ids, the selected segment and
 * slice, and the flow and order ids.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.common.common.connect.OriginDestinationsId

data class AirShuttleCheckinData(
    val offerItemIds: List<String>,
    val originDestinationIds: List<OriginDestinationsId>,
    val selectedSegmentId: String,
    val selectedSliceId: String,
    val flowId: String,
    val orderId: String,
)
