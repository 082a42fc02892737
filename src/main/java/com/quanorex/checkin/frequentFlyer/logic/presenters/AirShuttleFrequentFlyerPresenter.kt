/*
 * Air shuttle variant of the frequent flyer presenter, where the base class runs the flow and this
 * class fills its hooks from the shared AirShuttleState. The state supplies the flow id, whether a
 * booking response is loaded, and the passenger and frequent flyer types used to build the
 * presenter state. On success it writes the chosen programme's company code and number into that
 * passenger in the shared state, then closes the view.
 */
package com.quanorex.checkin.frequentFlyer.logic.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterState
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterStateBuilder
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder
import com.quanorex.checkin.models.FrequentFlyer
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder
import javax.inject.Inject

class AirShuttleFrequentFlyerPresenter @Inject constructor(
    commonsManager: CommonsManager,
    checkinManager: CheckinManager,
    updateAdditionalInfoRequestBuilder: UpdateAdditionalInfoRequestBuilder,
    frequentFlyerViewModelBuilder: FrequentFlyerViewModelBuilder,
    validationUtils: ValidationUtils,
    localizationUtils: LocalizationUtils,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val frequentFlyerPresenterStateBuilder: FrequentFlyerPresenterStateBuilder,
    private val airShuttleState: AirShuttleState
) : BaseFrequentFlyerPresenter(
    commonsManager,
    checkinManager,
    updateAdditionalInfoRequestBuilder,
    frequentFlyerViewModelBuilder,
    validationUtils,
    localizationUtils,
    ibAnalyticsManager
) {
    override fun getFlowId(): String = airShuttleState.flowId

    /**
     * The element argument is ignored. Only the presence of a loaded booking response matters.
     */
    override fun hasRequiredState(element: String): Boolean = airShuttleState.bookingResponse != null

    /**
     * Throws if frequentFlyerTypes has not been loaded. The builder receives the passenger looked
     * up by id and a false third argument.
     */
    override fun buildPresenterState(passengerId: String): FrequentFlyerPresenterState = frequentFlyerPresenterStateBuilder.build(airShuttleState.getCheckinPassengerWithId(passengerId), airShuttleState.frequentFlyerTypes!!, false)

    /**
     * Element serves as the passenger id, and both it and presenterState must be non-null here.
     * The passenger object in airShuttleState is changed in place, with the third FrequentFlyer
     * field left null.
     */
    override fun onUpdateAdditionalInfoSuccess() {
        airShuttleState.getCheckinPassengerWithId(element!!).apply {
            frequentFlyer = FrequentFlyer(presenterState!!.frequentFlyerType.iataCompanyCode, presenterState!!.frequentFlyerNumber, null)
        }
        view!!.finish()
    }

    /**
     * Performs the same write and finish as onUpdateAdditionalInfoSuccess.
     */
    override fun onSuccess() {
        airShuttleState.getCheckinPassengerWithId(element!!).apply {
            frequentFlyer = FrequentFlyer(presenterState!!.frequentFlyerType.iataCompanyCode, presenterState!!.frequentFlyerNumber, null)
        }
        view!!.finish()
    }
}
