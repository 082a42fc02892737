/*
 * Feeds the contact-info screen. After attach, it builds field models from the shared TripsState
 * and pushes them to the view in a single update call.
 */
package com.quanorex.trips.onholdcontactinfo.logic

import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.onholdcontactinfo.logic.viewmodel.builder.OnHoldContactInfoViewModelBuilder
import com.quanorex.trips.onholdcontactinfo.ui.OnHoldContactInfoViewController
import javax.inject.Inject

class OnHoldContactInfoPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val onHoldContactInfoViewModelBuilder: OnHoldContactInfoViewModelBuilder) :
    BasePresenter<OnHoldContactInfoViewController>() {

    /**
     * Only the outer response is checked here; the builder returns an empty list when the order or
     * its contact is missing.
     */
    override fun hasRequiredState(): Boolean {
        return tripsState.retrieveOrderResponse != null
    }

    override fun afterAttach() {
        super.afterAttach()
        view?.update(onHoldContactInfoViewModelBuilder.build(tripsState))
    }

}
