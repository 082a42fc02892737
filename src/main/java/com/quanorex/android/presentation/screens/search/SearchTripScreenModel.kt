/*
 * Holds the inputs for a trip search screen: a flow value defaulting to NONE, plus optional
 * locator, surname, launch flag, URI and flow id.
 */
package com.quanorex.android.presentation.screens.search

import android.net.Uri
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow

data class SearchTripScreenModel(
    val flow: SearchTripsFlow = SearchTripsFlow.NONE,
    val locator: String? = null,
    val surname: String? = null,
    val launchSearchTrip: Boolean? = null,
    val uri: Uri? = null,
    val flowId: String? = null,
)
