/*
 * Builds the booking summary for a managed trip from the retrieved order held in TripsState. After
 * each attach, it updates the view and then sends a fare-conditions view event.
 */
package com.quanorex.booking.summary.logic

import com.quanorex.booking.summary.logic.viewModels.builders.MMBSummaryViewModelBuilder
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class MMBSummaryPresenter @Inject constructor(private val tripsState: TripsState,
                                              private val mmbSumaryViewModelBuilder: MMBSummaryViewModelBuilder,
                                              private val ibAnalyticsManager: IBAnalyticsManager) : BaseSummaryPresenter() {

    override fun afterAttach(element: BookingSummaryOptions) {
        updateView(element)

        ibAnalyticsManager.sendViewEvent("condiciones tarifa")
    }

    /**
     * The !! throws if the order is null. With no view attached, the safe call skips both the
     * build and the update.
     */
    private fun updateView(element: BookingSummaryOptions) =
        view?.update(mmbSumaryViewModelBuilder.build(element.sliceId, tripsState.retrieveOrderResponse!!))

    /**
     * True only when an order exists and its fareFamilyConditions list is non-empty. For example,
     * an empty list gives false.
     */
    override fun hasRequiredState(element: BookingSummaryOptions) =
        (tripsState.retrieveOrderResponse != null) && (!tripsState.retrieveOrderResponse!!.fareFamilyConditions.isNullOrEmpty())

}
