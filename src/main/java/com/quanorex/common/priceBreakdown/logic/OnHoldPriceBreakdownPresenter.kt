/*
 * Drives the price breakdown screen for an on-hold booking: once a view is attached, it logs a
 * screen view and pushes a view model built from the shared state. Deleting items and reacting to
 * deleted ancillaries do nothing here.
 */
package com.quanorex.common.priceBreakdown.logic

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

/**
 * MVP [Presenter] in charge of managing the logic for handling the price breakdown screen.
 *
 * @property iBAnalyticsManager analytics implementation
 */
class OnHoldPriceBreakdownPresenter @Inject constructor(
    private val priceBreakdownViewModelBuilder: PriceBreakdownViewModelBuilder,
    localizationUtils: LocalizationUtils?,
    iBAnalyticsManagerHelper: IBAnalyticsManagerHelper,
    private val hasAncillariesState: SuitableForAncillariesState,
    val iBAnalyticsManager: IBAnalyticsManager
) : PriceBreakdownPresenter(localizationUtils!!, iBAnalyticsManager, iBAnalyticsManagerHelper, hasAncillariesState) {

    override fun afterAttach() {
        super.afterAttach()
        // The fixed label identifies this screen in analytics and is sent on every attach.
        iBAnalyticsManager.sendMMBView("desglose precios OH")
        updateView()
    }

    private fun updateView() {
        // The injected state must also be a TripsState, or this cast throws; view must already be
        // attached and be a PriceBreakdownViewController.
        val viewModel = priceBreakdownViewModelBuilder.buildOnHold(hasAncillariesState as TripsState)
        (view!! as PriceBreakdownViewController).update(viewModel)
    }

    override fun onDeleteItem(viewModel: BreakdownDetailViewModel, elementId: String, groupId: String) {}

    /**
     * Always true, so the screen never waits for more state before showing.
     */
    override fun hasRequiredState() = true
    override fun onAncillaryDeleted() {}
}
