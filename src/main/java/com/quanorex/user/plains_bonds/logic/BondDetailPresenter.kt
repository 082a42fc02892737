/*
 * Shows the detail of a single bond: setBond stores a non-null Bond as presenterState and pushes
 * presenterState.bind() to the view, which gets nothing while detached.
 */
package com.quanorex.user.plains_bonds.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder
import com.quanorex.user.plains_bonds.ui.BondDetailViewController
import javax.inject.Inject

class BondDetailPresenter @Inject
constructor(val bookingState: UserState,
            private val IBAnalyticsManager: IBAnalyticsManager,
            private val detailViewModelBuilder: BondDetailViewModelBuilder)
    : BasePresenter<BondDetailViewController>() {

    // Starts as Bond.empty(), so updateView has a value before any bond is set.
    var presenterState : Bond = Bond.empty()

    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.sendViewEvent("bonos detalle")
    }

    fun setBond(bond: Bond?){
        // A null bond leaves both the current state and the view unchanged.
        bond?.let {
            presenterState = it

            updateView()
        }
    }

    fun updateView() {
        view?.update(presenterState.bind())
    }

    override fun hasRequiredState(): Boolean {
        return true
    }
}
