/*
 * Loads the user's claims for a list screen and turns them into view content. Attaching resets the
 * state, shows loading and asks UserManager to fetch claims, with this presenter as the callback.
 * One of the three RetrieveClaimsListener methods then hides loading and either rebuilds the view
 * from the state or shows an error. The click handlers read claims from the same state, so
 * positions refer to the most recently loaded list.
 */
package com.quanorex.user.claims.logic

import android.content.Intent
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.claims.domain.Claim
import com.quanorex.user.claims.logic.presenterStates.ClaimsPresenterState
import com.quanorex.user.claims.logic.viewmodel.ClaimsViewModelBuilder
import com.quanorex.user.claims.net.listeners.RetrieveClaimsListener
import com.quanorex.user.claims.net.responses.RetrieveClaimsResponse
import com.quanorex.user.claims.ui.ClaimsViewController

import javax.inject.Inject

class ClaimsPresenter @Inject constructor (
    private val mUserManager: UserManager,
    private val localizationUtils: LocalizationUtils,
    private val userStorageService: UserStorageService,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val mViewModelBuilder: ClaimsViewModelBuilder
): BasePresenter<ClaimsViewController>(), RetrieveClaimsListener{

    private lateinit var mPresenterState: ClaimsPresenterState

    override fun afterAttach() {
        super.afterAttach()
        getClaims()
        IBAnalyticsManager.sendViewEvent("reclamaciones")
    }

    override fun afterReattach() {
        mPresenterState = ClaimsPresenterState()
        getClaims()
    }

    override fun onRetrieveClaimsSuccess(claims: List<RetrieveClaimsResponse.Claim>?) {
        // Null entries become Claim.empty(), so the list keeps one item per response entry, and a
        // null response gives an empty list. For example, [a, null] maps to [a', empty].
        val claimsList = claims?.map { it?.toDomainModel() ?: Claim.empty() }?: emptyList()
        mPresenterState.claims = claimsList
        // Counts the raw response with nulls included, so it equals claimsList's size.
        mPresenterState.sizeClaims = claims?.size?:0
        hideLoading()
        updateView()
    }

    override fun onRetrieveClaimsFailed(errors: DefaultErrorResponse?) {
        hideLoading()
        (getView())?.showError()
    }

    /**
     * The view is rebuilt from the fresh state that getClaims created, so it shows no claims.
     */
    override fun onNoClaimsFound() {
        hideLoading()
        updateView()
    }

    private fun getClaims(){
        mPresenterState = ClaimsPresenterState()
        showLoading()
        mUserManager.retrieveClaims(this)
    }

    fun showClaims(){
        getView()?.showClaims(mPresenterState.claims)
    }

    /**
     * Indexes into the last loaded list, so position has to be less than its size.
     */
    fun onClaimClicked(position: Int){
        getView()?.onClaimClicked(mPresenterState.claims[position])
    }

    fun onAddButtonClicked() {
        IberiaWebActivityStarter
            .startWithFlags(getView()?.context, "https://www.airline.example/es/relaciones-cliente/", Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun updateView() {
        getView()?.update(mViewModelBuilder.build(mPresenterState))
    }

    override fun hasRequiredState(): Boolean {
        return true
    }
}
