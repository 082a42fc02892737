/*
 * Shows one claim. setClaim wraps the given claim, or Claim.empty() when it is null, in a
 * ClaimDetailsPresenterState. On attach, the view model builder turns that state into the view's
 * content, and a view event is sent to analytics.
 */
package com.quanorex.user.claims.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.claims.domain.Claim
import com.quanorex.user.claims.logic.presenterStates.ClaimDetailsPresenterState
import com.quanorex.user.claims.logic.viewmodel.ClaimDetailsViewModelBuilder
import com.quanorex.user.claims.ui.ClaimDetailsViewController

import javax.inject.Inject

class ClaimDetailsPresenter @Inject constructor (
    private val mViewModelBuilder: ClaimDetailsViewModelBuilder,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<ClaimDetailsViewController>() {

    private lateinit var mPresenterState: ClaimDetailsPresenterState

    override fun afterAttach(){
        super.afterAttach()
        updateView()
        IBAnalyticsManager.sendViewEvent("reclamaciones detalle")
    }

    /**
     * Must run before afterAttach, because updateView reads this lateinit state and would throw if
     * it was never set.
     */
    fun setClaim(claim: Claim?){
        mPresenterState = ClaimDetailsPresenterState(claim ?: Claim.empty())
    }

    private fun updateView(){
        getView()?.update(mViewModelBuilder.build(mPresenterState))
    }

    override fun hasRequiredState(): Boolean {
        return true
    }

}
