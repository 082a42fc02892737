/*
 * Drives a check-in screen for one passenger: on attach it looks the passenger up in the shared
 * CheckinState, then shows passenger info, a contact-data menu entry and a gender picker according
 * to that passenger's information lists. Frequent-flyer and additional-info clicks show loading,
 * fetch reference data through CommonsManager, store it in CheckinState and navigate. The
 * additional-info path also chains a CheckinManager request whose listener callback stores contact
 * and emergency data. Submit and back both route through submit, which sends a gender update only
 * after a change. afterAttach must run first, since handlers dereference passenger and view with
 * !!.
 */
package com.quanorex.checkin.presenters

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.models.Gender
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.checkin.net.listeners.UpdateGenderListener
import com.quanorex.checkin.results.logic.CheckinPassengerViewModelBuilder
import com.quanorex.checkin.ui.viewControllers.PassengerFillDataMenuViewController
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.presenters.BasePresenterWithId
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse

import javax.inject.Inject

class PassengerFillDataMenuPresenter @Inject constructor(
    private val checkinState: CheckinState,
    private val commonsManager: CommonsManager,
    private val checkinManager: CheckinManager,
    private val localizationUtils: LocalizationUtils,
    private val checkinPassengerViewModelBuilder: CheckinPassengerViewModelBuilder,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : BasePresenterWithId<PassengerFillDataMenuViewController>(), GetAdditionalInformationListener,
    GetAdditionalInfoAndEmergencyContactListener, UpdateGenderListener {
    /**
     * Set in afterAttach and null until then; every later use asserts it is non-null.
     */
    private var passenger: CheckinPassenger? = null

    /**
     * Read once at construction, so requests sent from here use that value even if
     * checkinState.checkinId changes later.
     */
    private var checkinId: String = checkinState.checkinId

    /**
     * Becomes true on any gender selection, even re-selecting the current value, and is never
     * reset in this presenter; submit reads it.
     */
    private var genderChanged = false

    /**
     * The element is a passenger id; attach needs basic state plus a passenger with that id in
     * CheckinState.
     */
    override fun hasRequiredState(element: String): Boolean {
        return checkinState.hasBasicState() && checkinState.getPassengerWithId(element) != null
    }

    /**
     * passenger must be assigned before the show calls, because each of them dereferences it with
     * !!.
     */
    override fun afterAttach(element: String) {
        passenger = checkinState.getPassengerWithId(element)

        showPassengerInfoView()
        showAdditionalInformationMenuOption()
        showGenderIfNeeded()
        view!!.enableOkButton()
        ibAnalyticsManager.sendViewEvent("datos pasajero")
    }

    /**
     * Required contact data takes precedence and passes false; only optional contact data passes
     * true; if neither list has it, no menu option is shown.
     */
    private fun showAdditionalInformationMenuOption() {
        if (passenger!!.requiredInformation.contains("CONTACT_DATA")) {
            view!!.showAdditionalInfoMenuOption(false)
        } else if (passenger!!.optionalInformation?.contains("CONTACT_DATA") == true) {
            view!!.showAdditionalInfoMenuOption(true)
        }
    }

    override fun onGenderUpdateSuccess() {
        view!!.hideLoading()
        view!!.navigateBack()
    }

    private fun showGenderIfNeeded() {
        if (shouldShowGender()) {
            view!!.showGenderSelectionView(passenger!!.getGender())
        }
    }

    override fun onCheckinExpired() {
        view!!.hideLoading()
        // The locator and surname from CheckinState are passed so the view can handle the expired
        // session.
        view!!.onCheckinSessionExpired(checkinState.locatorAndSurname)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        view!!.hideLoading()
        view!!.showError(error)
    }

    override fun onLockedUserException() {
        // Dismissing the error sends the user back to the check-in start.
        view!!.showError(localizationUtils[R.string.alert_message_locked_user]) {
            view!!.navigateToCheckinStart()
        }
    }

    /**
     * A null optional-information list counts as not showing gender.
     */
    private fun shouldShowGender(): Boolean =
        passenger!!.optionalInformation?.contains("GENDER") ?: false

    private fun showPassengerInfoView() {
        val viewModel = checkinPassengerViewModelBuilder.build(passenger!!, checkinState)
        view!!.showPassengerInfo(viewModel)
    }

    fun onFrequentFlyerClick() {
        view!!.showLoading()

        commonsManager.getFrequentFlyerCompanies({
            onGetFrequentFlyerCompaniesSuccess(it)
        }, {
            // The third argument registers this presenter as the BaseServiceListener for the call,
            // so the shared error callbacks here also apply.
            view!!.showError()
        }, this as BaseServiceListener)
    }

    fun onGetFrequentFlyerCompaniesSuccess(frequentFlyerTypes: List<FrequentFlyerType>?) {
        view!!.hideLoading()
        checkinState.setFrequentFlyerTypes(frequentFlyerTypes)
        view!!.navigateToFrequentFlyerSelectionView(passenger!!.id)
    }

    fun onAdditionalInfoClick() {
        view!!.showLoading()

        commonsManager.getPhoneCodes({
            onGetPhoneCodesSuccess(it)
        }, {
            view!!.showError()
        }, this as BaseServiceListener)
    }

    /**
     * Loading stays visible through the second request and is hidden only in the listener
     * callback.
     */
    fun onGetPhoneCodesSuccess(phoneCodes: List<PhoneCode>) {
        checkinState.setPhoneCodes(phoneCodes)
        checkinManager.getAdditionalInfoAndEmergencyContacts(
            checkinId,
            listOf(passenger!!.id),
            this as GetAdditionalInfoAndEmergencyContactListener
        )
    }

    override fun onGetAdditionalInformationSuccess(
        aditionalInformation: GetAdditionalInformationResponse,
        passengerId: String
    ) {
        view!!.hideLoading()
        // Only the first entry of the response is stored, under the id the callback supplies.
        checkinState.setAditionalInfoForPassenger(passengerId, aditionalInformation[0])
        view!!.navigateToContactInfoView(passengerId)
    }

    override fun onGetAdditionalInfoAndEmergencyContactSuccess(
        getAdditionalInformationResponse: GetAdditionalInformationResponse,
        getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
        passengerIds: List<String>
    ) {
        view!!.hideLoading()

        // passengerIds is ignored in favour of the attached passenger's id, matching the single-id
        // list sent from onGetPhoneCodesSuccess; only index 0 of each response is kept.
        checkinState.setAditionalInfoForPassenger(passenger!!.id, getAdditionalInformationResponse[0])
        checkinState.setEmergencyContactInfoForPassenger(passenger!!.id, getEmergencyContactInformationResponse[0])

        view!!.navigateToContactInfoView(passenger!!.id)
    }

    fun onGenderChange(selectedGender: Gender?) {
        genderChanged = true
        // A null selection throws here; redrawing the picker afterwards shows the new value.
        passenger!!.setGender(selectedGender!!)

        showGenderIfNeeded()
    }

    fun onSubmitClick() {
        submit()
    }

    fun onBackPressed() {
        submit()
    }

    /**
     * Example: gender optional and changed leads to loading, the CheckinState flag cleared and an
     * update sent, after which onGenderUpdateSuccess navigates back; gender not optional or
     * unchanged navigates back at once.
     */
    protected fun submit() {
        //update gender only if gender is displayed
        if (shouldShowGender() && genderChanged) {
            view!!.showLoading()
            checkinState.setGenderChanged(false)
            checkinManager.updateGender(
                checkinId,
                passenger!!.id,
                passenger!!.getGender()!!,
                this as UpdateGenderListener
            )
        } else {
            view!!.navigateBack()
        }
    }
}
