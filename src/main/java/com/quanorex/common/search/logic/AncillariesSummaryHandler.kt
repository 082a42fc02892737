/*
 * Success callback that stores the ancillaries summary in the presenter's trips state before it
 * requests the check-in info model, so that request comes after the store.
 */
package com.quanorex.common.search.logic

import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse

private class AncillariesSummaryHandler(
    private val presenter: TripSearchPresenter
) : (AncillariesSummaryResponse) -> Unit {

    override fun invoke(response: AncillariesSummaryResponse) {
        presenter.tripsState.ancillariesSummaryResponse = response
        presenter.getCheckInInfoModel()
    }
}
