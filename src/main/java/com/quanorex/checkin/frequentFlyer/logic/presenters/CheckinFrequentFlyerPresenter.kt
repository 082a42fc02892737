/*
 * Binds the frequent flyer screen to the check-in flow. State comes from the shared CheckinState
 * for the given passenger, and the update is sent under the check-in id. A successful update
 * writes the new frequent flyer back onto that passenger before the screen closes.
 */
package com.quanorex.checkin.frequentFlyer.logic.presenters

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterState
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterStateBuilder
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.FrequentFlyer
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder
import javax.inject.Inject

class CheckinFrequentFlyerPresenter @Inject constructor(
    commonsManager: CommonsManager,
    checkinManager: CheckinManager,
    updateAdditionalInfoRequestBuilder: UpdateAdditionalInfoRequestBuilder,
    frequentFlyerViewModelBuilder: FrequentFlyerViewModelBuilder,
    validationUtils: ValidationUtils,
    localizationUtils: LocalizationUtils,
    ibAnalyticsManager: IBAnalyticsManager,
    private val checkinState: CheckinState,
    private val frequentFlyerPresenterStateBuilder: FrequentFlyerPresenterStateBuilder
) : BaseFrequentFlyerPresenter(
    commonsManager,
    checkinManager,
    updateAdditionalInfoRequestBuilder,
    frequentFlyerViewModelBuilder,
    validationUtils,
    localizationUtils,
    ibAnalyticsManager
) {
    /**
     * Accepts any passenger id; the lookup in buildPresenterState still throws if no passenger
     * matches.
     */
    override fun hasRequiredState(element: String): Boolean {
        return true
    }

    override fun buildPresenterState(passengerId: String): FrequentFlyerPresenterState {
        // The passenger must exist in checkinState or !! throws. isDirty is carried over from any
        // current state, and it is false on the first attach because presenterState is still null.
        return frequentFlyerPresenterStateBuilder.build(
            checkinState.getPassengerWithId(passengerId)!!,
            checkinState.frequentFlyerTypes,
            presenterState?.isDirty == true
        )
    }

    override fun getFlowId(): String {
        return checkinState.checkinId
    }

    /**
     * Both success callbacks do the same thing: they store the company's IATA code and the number
     * from presenterState on the passenger in the shared CheckinState, pass null as the third
     * FrequentFlyer argument, then finish the view.
     */
    override fun onUpdateAdditionalInfoSuccess() {
        val passenger = checkinState.getPassengerWithId(element)!!
        passenger.frequentFlyer = FrequentFlyer(
            presenterState!!.frequentFlyerType.iataCompanyCode,
            presenterState!!.frequentFlyerNumber,
            null
        )
        view!!.finish()
    }

    override fun onSuccess() {
        val passenger = checkinState.getPassengerWithId(element)!!
        passenger.frequentFlyer = FrequentFlyer(
            presenterState!!.frequentFlyerType.iataCompanyCode,
            presenterState!!.frequentFlyerNumber,
            null
        )
        view!!.finish()
    }
}
