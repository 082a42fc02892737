/*
 * Turns one possibly-null AviosNotAnnotated into screen state and pushes it to the details view.
 * setAviosNotAnnotated must run before afterAttach, because afterAttach reads the lateinit state
 * and would otherwise throw UninitializedPropertyAccessException. On attach it sets the toolbar
 * title and builds the view model twice, once for the buttons and once for the update. It then
 * sends one of two analytics events, chosen by the view's case.
 */
package com.quanorex.user.aviosNotAnnotated.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.AviosNotAnnotatedDetailsPresenterState
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedDetailsViewModelBuilder
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedDetailsActivity
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedDetailsViewController
import javax.inject.Inject

class AviosNotAnnotatedDetailsPresenter @Inject constructor(private val localizationUtils: LocalizationUtils,
                              private val mViewModelBuilder: AviosNotAnnotatedDetailsViewModelBuilder,
                                private val IBAnalyticsManager: IBAnalyticsManager): BasePresenter<AviosNotAnnotatedDetailsViewController>(){

    /**
     * Only setAviosNotAnnotated assigns this state, and each call replaces it.
     */
    private lateinit var  mPresenterState: AviosNotAnnotatedDetailsPresenterState

    /**
     * A null input gives empty strings, a null status and the localized not-assigned label. The id
     * fills both of the first two slots and flightNumber fills two slots. Both dates are always
     * the fixed "00/00/0000".
     */
    fun setAviosNotAnnotated(aviosNotAnnotated: AviosNotAnnotated?) {
        mPresenterState = AviosNotAnnotatedDetailsPresenterState(
                aviosNotAnnotated?.id ?: "",
                aviosNotAnnotated?.id ?: localizationUtils.get(R.string.label_not_assigned),
                aviosNotAnnotated?.status,
                "00/00/0000",
                "00/00/0000",
                aviosNotAnnotated?.familyName ?: "",
                aviosNotAnnotated?.firstName ?: "",
                aviosNotAnnotated?.flightNumber ?: "",
                aviosNotAnnotated?.flightNumber ?: "",
                aviosNotAnnotated?.ticketNumber ?: "",
                aviosNotAnnotated?.departureAirportLocation ?: "",
                aviosNotAnnotated?.arrivalAirportLocation ?: "",
                aviosNotAnnotated?.departureDate ?: "")
    }

    /**
     * This returns true no matter whether any state has been set.
     */
    override fun hasRequiredState(): Boolean {
        return true

    }
    override fun afterAttach() {
        super.afterAttach()

        mPresenterState?.firstName?.let {
            view?.setToolbarTitle(it)
        }

        view?.initButtons(mViewModelBuilder.build(mPresenterState))
        updateView()
        // The result event is sent only for DETAIL_RESULT. Any other case, or a null view (null is
        // not equal to DETAIL_RESULT), sends the detail event.
        if(view?.caseStatus == AviosNotAnnotatedDetailsActivity.Case.DETAIL_RESULT){
            IBAnalyticsManager.sendViewEvent("avios no anotados exito")
        }else{
            IBAnalyticsManager.sendViewEvent("detalle avios no anotados")
        }
    }

    /**
     * The view model is rebuilt from the current state on each call, and nothing happens when no
     * view is attached.
     */
    private fun updateView() {
        view?.update(mViewModelBuilder.build(mPresenterState))
    }
}
