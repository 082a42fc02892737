/*
 * Feeds the passenger information screen from TripsState. After a view attaches, both builders
 * read the same state, and their lists reach the view in a single update call, followed by one
 * analytics view event.
 */
package com.quanorex.trips.onholdpassengerinfo.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.onholdcontactinfo.logic.viewmodel.builder.OnHoldContactInfoViewModelBuilder
import com.quanorex.trips.onholdpassengerinfo.logic.viewmodel.builder.OnHoldPassengerInfoListViewModelBuilder
import com.quanorex.trips.onholdpassengerinfo.ui.OnHoldPassengerInfoViewController

import javax.inject.Inject

class OnHoldPassengerInfoPresenter
@Inject
constructor(
    private val tripsState: TripsState,
    private val onHoldPassengerInfoListViewModelBuilder: OnHoldPassengerInfoListViewModelBuilder,
    private val onHoldContactInfoViewModelBuilder: OnHoldContactInfoViewModelBuilder,
    private val analyticsManager: IBAnalyticsManager
) :
    BasePresenter<OnHoldPassengerInfoViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        view?.update(onHoldPassengerInfoListViewModelBuilder.build(tripsState), onHoldContactInfoViewModelBuilder.build(tripsState))
        analyticsManager.sendViewEvent("informacion pasajeros")
    }

    // Requires a retrieved order with at least one passenger. Both builders force-unwrap
    // retrieveOrderResponse, so they rely on at least the null half of this check holding.
    override fun hasRequiredState() = tripsState.retrieveOrderResponse != null && tripsState.retrieveOrderResponse!!.passengers.isNotEmpty()
}
