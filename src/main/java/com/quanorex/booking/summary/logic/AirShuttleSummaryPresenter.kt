/*
 * Builds the booking summary for the air shuttle flow from AirShuttleState. If the user has made a
 * selection, it uses that selection and the shuttle availability response. Otherwise it uses the
 * retrieved order. hasRequiredState follows the same branch and requires the chosen response to
 * have non-empty fareFamilyConditions.
 */
package com.quanorex.booking.summary.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.booking.summary.logic.viewModels.builders.AirShuttleSummaryViewModelBuilder
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.core.analytics.IBAnalyticsManager
import javax.inject.Inject

class AirShuttleSummaryPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val airShuttleSummaryViewModelBuilder: AirShuttleSummaryViewModelBuilder,
    private val ibAnalyticsManager: IBAnalyticsManager
) : BaseSummaryPresenter() {

    override fun afterAttach(element: BookingSummaryOptions) = updateView(element)

    /**
     * view!! throws if no view is attached when this runs.
     */
    private fun updateView(element: BookingSummaryOptions) {
        if (airShuttleState.userSelection != null) {
            val viewModel = airShuttleSummaryViewModelBuilder.build(element.sliceId,
                airShuttleState.userSelection, airShuttleState.shuttleAvailabilityResponse)
            view!!.update(viewModel)
        } else {
            val viewModel = airShuttleSummaryViewModelBuilder.build(element.sliceId, airShuttleState.retrieveOrderResponse)
            view!!.update(viewModel)
        }
    }

    /**
     * For example, a user selection with a null availability response, or one with empty
     * fareFamilyConditions, returns false. In that case the retrieved order is not consulted.
     */
    override fun hasRequiredState(element: BookingSummaryOptions) =
        if (airShuttleState.userSelection != null) {
            (airShuttleState.shuttleAvailabilityResponse != null) && (!airShuttleState.shuttleAvailabilityResponse!!.fareFamilyConditions.isNullOrEmpty())
        } else {
            (airShuttleState.retrieveOrderResponse != null) && (!airShuttleState.retrieveOrderResponse!!.fareFamilyConditions.isNullOrEmpty())
        }
}
