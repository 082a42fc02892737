/*
 * Presenter for the price breakdown screen. Once a view attaches, it sends one view analytics
 * event and pushes a model built from the injected trips state. hasRequiredState returns true
 * unconditionally.
 */
package com.quanorex.common.priceBreakdown.logic

import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class PriceBreakdownPresenter @Inject constructor(
    private val priceBreakdownViewModelBuilder: PriceBreakdownViewModelBuilder,
    private val hasAncillariesState: TripsState,
    val IBAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<PriceBreakdownViewController>() {

    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.sendViewEvent("desglose precios oh")
        updateView()
    }

    private fun updateView() {
        val model = priceBreakdownViewModelBuilder.build(hasAncillariesState)
        // view!! throws if no view is attached. This method is called only from afterAttach, where
        // a view is present.
        view!!.update(model)
    }
}
