/*
 * Prepares data for the contact-data screen and then opens it. init stores the controller,
 * passenger ID and action, fetches phone codes and then asks for additional information about the
 * booking's first passenger. Each step starts in the previous step's success callback. Phone codes
 * and the first additional-information entry are kept in AirShuttleState before
 * AirShuttleNavigator is called.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.useCases.BaseUseCase

import javax.inject.Inject

class NavigateToContactDataUseCase @Inject constructor(
        private val commonsManager: CommonsManager,
        private val airShuttleState: AirShuttleState,
        private val checkinManager: CheckinManager,
        private val airShuttleNavigator: AirShuttleNavigator) : BaseUseCase<BaseViewController>(), GetAdditionalInformationListener {

    /**
     * Used only in the final navigation call; the additional information is fetched for the
     * booking's first passenger, not for this ID.
     */
    private var selectedPassengerId: String? = null
    var airShuttleAction: AirShuttleAction? = null

    fun init(viewController: BaseViewController, selectedPassengerId: String?, airShuttleAction: AirShuttleAction?) {
        this.viewController = viewController
        this.selectedPassengerId = selectedPassengerId
        this.airShuttleAction = airShuttleAction
        // Read before the request, so the callback gets a fixed passenger; first() throws on an
        // empty list and !! throws if no booking is stored.
        val firstPassenger = airShuttleState.bookingResponse!!.passengers.first()
        commonsManager.getPhoneCodes({
            onGetPhoneCodesSuccess(it, firstPassenger)
        }, {
            // A phone-code failure shows an error on the given controller and ends the chain, so
            // no additional information is requested.
            viewController.showError()
        }, this)
    }

    private fun onGetPhoneCodesSuccess(phoneCodes: List<PhoneCode>, passenger: CheckinPassenger) {
        airShuttleState.phoneCodes = phoneCodes
        // Runs only after the phone codes are stored, so the contact-data screen finds both;
        // passing this routes the result to onGetAdditionalInformationSuccess or onCheckinExpired.
        checkinManager.getAdditionalInformationForPassenger(airShuttleState.flowId, passenger.id, this)
    }

    override fun onCheckinExpired() {
        // On session expiry only this error is shown; loading is not hidden here and no navigation
        // happens.
        viewController?.showSessionExpiredError()
    }

    override fun onGetAdditionalInformationSuccess(getAdditionalInformationResponse: GetAdditionalInformationResponse,
                                                   passengerId: String) {
        viewController?.hideLoading()
        // Index 0 throws if the response is empty; only the first entry is kept, stored under the
        // passengerId reported by the callback.
        val firstAdditionalInfo = getAdditionalInformationResponse[0]
        airShuttleState.setAdditionalInformationForPassenger(passengerId, firstAdditionalInfo)
        airShuttleNavigator.navigateToContactData(viewController, selectedPassengerId, airShuttleAction)
    }
}
