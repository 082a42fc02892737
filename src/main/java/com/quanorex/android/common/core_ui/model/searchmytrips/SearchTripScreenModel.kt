/*
 * Holds what the search-trips screen is opened with: a flow, an optional booking, a Uri, a flow
 * id, a tab index and UTM analytics parameters.
 */
package com.quanorex.android.common.core_ui.model.searchmytrips

import android.net.Uri
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel

/**
 * Every property has a default, so callers name only what differs; nullable fields stay null when
 * unset.
 */
data class SearchTripScreenModel(
    val flow: SearchTripsFlow = SearchTripsFlow.NONE,
    val userBookingModel: UserBookingModel? = null,
    val launchSearchTrip: Boolean? = null,
    val uri: Uri? = null,
    val flowId: String? = null,
    val tripTab: Int = 0,
    val utmParams: AnalyticsUtmParameters? = null
)
