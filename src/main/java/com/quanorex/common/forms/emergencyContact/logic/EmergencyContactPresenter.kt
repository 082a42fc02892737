/*
 * Runs an emergency contact form for the trip passenger currently selected in tripsState.
 * afterAttach copies that passenger's stored contact into presenterState, each field edit changes
 * presenterState and rebuilds the view model, and onSubmit sends the change through tripsManager
 * for one passenger or for all of them. The result comes back through the listener callbacks on
 * this same object. presenterState is lateinit, so field updates, updateView and onSubmit must
 * come after afterAttach. On success, the cached order is rewritten with the submitted values and
 * the screen is finished.
 */
package com.quanorex.common.forms.emergencyContact.logic

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.checkin.requests.models.EmergencyContactRequest
import com.quanorex.checkin.requests.models.PhoneRequest
import com.quanorex.common.forms.emergencyContact.logic.viewModel.EmergencyContactViewModelBuilder
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController.Id.NAME
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController.Id.PHONE
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController.Id.PHONE_CODE
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController.Id.USEFORALL
import com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.orm.requests.entities.changeContact.PhoneDetail
import com.quanorex.core.services.orm.requests.listeners.ChangeOrderContactInfoListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.EmergencyContactInfo
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmergencyContactPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val emergencyContactValidator: EmergencyContactValidator,
    private val emergencyContactViewModelBuilder: EmergencyContactViewModelBuilder,
    private val changeOrderContactInfoRequestBuilder: ChangeOrderContactInfoRequestBuilder,
    private val ibAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<EmergencyContactViewController>(), ChangeOrderContactInfoListener {

    /**
     * Holds the form values plus the useForAll and dirtyForm flags. It is assigned only in
     * afterAttach, and reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterState: EmergencyContactPresenterState

    /**
     * Written by the init coroutine and read by updateView; it is null until that load completes.
     */
    private var listOfPhoneCodes: List<PhoneCode>? = null

    init {
        launch {
            // Phone codes load in the background once the presenter is built. Until the load
            // finishes, or if it fails, the list stays null and the picker gets an empty list.
            // countryCode is never filled here.
            listOfPhoneCodes = getPhoneCodesUseCase()
                .getOrNull()
                ?.map {
                    PhoneCode(
                        code = it.code,
                        description = it.description,
                        countryCode = null
                    )
                }
            // The view update runs on the main thread. The guard is there because the load can
            // finish before afterAttach has created presenterState, or after the view is gone;
            // without the isInitialized check, updateView would throw.
            withContext(Dispatchers.Main) {
                if (view != null && ::presenterState.isInitialized) updateView()
            }
        }
    }

    override fun afterAttach() {
        super.afterAttach()

        // Missing contact data gives an empty name and surname, while phone and phoneCode stay
        // null, so validation sees empty fields rather than crashing.
        presenterState = EmergencyContactPresenterState(
            name = tripsState.currentMMBPassengerSelected.emergencyContactInfo?.name.orEmpty(),
            surname = tripsState.currentMMBPassengerSelected.emergencyContactInfo?.surname.orEmpty(),
            phone = tripsState.currentMMBPassengerSelected.emergencyContactInfo
                ?.phoneDetails
                ?.number,
            phoneCode = tripsState.currentMMBPassengerSelected.emergencyContactInfo
                ?.phoneDetails
                ?.countryCode
        )
        updateView()
        // The analytics view event is sent only after the first render.
        ibAnalyticsManager.sendViewEvent("contacto de emergencia")
    }

    /**
     * The runtime type of value depends on id: String for NAME and PHONE, Boolean for USEFORALL,
     * PickerSelectable for PHONE_CODE. Any other type throws ClassCastException.
     */
    fun onFieldUpdated(id: EmergencyContactViewController.Id, value: Any) {
        when (id) {
            NAME -> {
                // A full name typed in one field is split into name and surname at the first space
                val name = (value as String).trim().split(" ", limit = 2)
                    .filter { it.isNotEmpty() }
                // The name is trimmed and split once at the first space. Example: "  Ana Maria
                // Lopez " becomes ["Ana", "Maria Lopez"], so name is "Ana" and surname is "Maria
                // Lopez". A single word such as "Ana" gives one element and goes to the else
                // branch.
                if (name.size > 1) {
                    presenterState.name = name[0]
                    presenterState.surname = name[1]
                } else {
                    // The else branch stores the value exactly as typed, untrimmed, and clears any
                    // earlier surname.
                    presenterState.name = value
                    presenterState.surname = null
                }
                updateView()
            }
            PHONE -> {
                presenterState.phone = value as String
                updateView()
            }
            USEFORALL -> {
                // No updateView here, so toggling this flag neither revalidates nor re-renders.
                presenterState.useForAll = value as Boolean
            }
            PHONE_CODE -> {
                // Only the picker item's id is kept as the phone code.
                presenterState.phoneCode = (value as PickerSelectable).id
                updateView()
            }
        }
    }

    /**
     * Validation is recomputed from presenterState on every render, so the view model always
     * matches the latest edits.
     */
    private fun updateView() {
        val validationResults =
            emergencyContactValidator.validate(presenterState = presenterState)
        // Infants are left out of the passenger count passed as paxCount. The !! assumes a cached
        // order, which is what hasRequiredState checks.
        val size = tripsState.retrieveOrderResponse!!.passengers
            .filter { it.getPassengerType() != PassengerType.INFANT }.size

        view?.update(
            emergencyContactViewModelBuilder.build(
                presenterState = presenterState,
                validation = validationResults,
                paxCount = size,
                phoneCodes = listOfPhoneCodes.orEmpty()
            )
        )
    }

    fun onSubmit() {
        // dirtyForm is set before validating and is never set back to false in this class.
        presenterState.dirtyForm = true
        val validationResults =
            emergencyContactValidator.validate(presenterState = presenterState)
        if (validationResults.isValid) {
            // Surname and name are joined back into one string, for example "Ana" + " " + "Maria
            // Lopez". With no surname, the name is sent alone.
            val name =
                if (presenterState.surname != null) presenterState.name + " " + presenterState.surname else presenterState.name
            // With useForAll, every passenger in the order gets a request entry, infants included,
            // unlike the count in updateView. If the order is missing, this yields null.
            val contactInfo = if (presenterState.useForAll) {
                tripsState.retrieveOrderResponse?.passengers?.map {
                    TripPassengerInfo(
                        it.passengerId,
                        null,
                        null,
                        EmergencyContactRequest(
                            name,
                            null,
                            PhoneRequest(
                                countryCode = presenterState.phoneCode!!,
                                number = StringUtils.cleanPrefixFromString(
                                    presenterState.phone!!,
                                    presenterState.phoneCode
                                )
                            ),
                            false
                        )
                    )
                }
            } else {
                // Without useForAll, there is a single entry for the currently selected passenger.
                listOf(
                    TripPassengerInfo(
                        tripsState.currentMMBPassengerSelected.passengerId,
                        null,
                        null,
                        EmergencyContactRequest(
                            name,
                            null,
                            PhoneRequest(
                                countryCode = presenterState.phoneCode!!,
                                number = StringUtils.cleanPrefixFromString(
                                    presenterState.phone!!,
                                    presenterState.phoneCode
                                )
                            ),
                            false
                        )
                    )
                )
            }
            // contactInfo!! throws if the useForAll branch found no cached order. Inside both
            // branches, phone and phoneCode are also force-unwrapped, so a passing validation must
            // guarantee both are non-null.
            val changeOrderContactInfoRequest =
                changeOrderContactInfoRequestBuilder.build(contactInfo!!)
            // Loading is shown before the asynchronous call; the success callback hides it again.
            showLoading()
            // Passing this as listener routes the outcome to onChangeOrderContactInfoSuccess or
            // onGenericError.
            tripsManager.changeOrderContactInfo(
                flowId = tripsState.retrieveOrderResponse!!.flowId,
                changeOrderContactInfoRequest = changeOrderContactInfoRequest,
                listener = this
            )
        } else {
            // On invalid input, the alert is shown and the view is re-rendered with dirtyForm now
            // set.
            view?.showError(R.string.alert_message_error_passenger_form)
            updateView()
        }
    }

    /**
     * Writes the submitted values into the cached order held by tripsState. The stored phone is
     * presenterState.phone as entered, not the prefix-cleaned number sent in the request. The name
     * is stored as the joined full name.
     */
    override fun onChangeOrderContactInfoSuccess(retrieveOrderResponse: RetrieveOrderResponse) {

        if (!presenterState.useForAll) {
            // The find with !! throws if the selected passenger is not in the cached order's
            // passenger list.
            tripsState.retrieveOrderResponse!!.passengers.find { passenger ->
                passenger.passengerId == tripsState.currentMMBPassengerSelected.passengerId
            }!!.emergencyContactInfo = (
                EmergencyContactInfo(
                    name = if (presenterState.surname != null) presenterState.name + " " + presenterState.surname else presenterState.name,
                    countryCode = presenterState.phoneCode,
                    phone = presenterState.phone,
                    phoneDetails = PhoneDetail(
                        countryCode = presenterState.phoneCode,
                        number = presenterState.phone
                    )
                )
            )
        } else {
            // In useForAll mode, every passenger in the cached order gets its own new
            // EmergencyContactInfo with the same values.
            tripsState.retrieveOrderResponse!!.passengers.forEach { passenger ->
                passenger.emergencyContactInfo = (
                    EmergencyContactInfo(
                        name = if (presenterState.surname != null) presenterState.name + " " + presenterState.surname else presenterState.name,
                        countryCode = presenterState.phoneCode,
                        phone = presenterState.phone,
                        phoneDetails = PhoneDetail(
                            countryCode = presenterState.phoneCode,
                            number = presenterState.phone
                        )
                    )
                )
            }
        }

        hideLoading()

        // The screen closes only after the cache is patched and loading is hidden.
        finish()
    }

    /**
     * Any HTTP client error shows the same localized generic message. Dismissing it finishes the
     * screen, and the form edits are dropped.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        view?.showError(
            localizationUtils.get(R.string.alert_message_generic_error),
            { finish() }
        )
    }

    /**
     * Returns true only when an order response is cached; updateView, onSubmit and the success
     * callback all dereference it with !!.
     */
    override fun hasRequiredState(): Boolean {
        return tripsState.retrieveOrderResponse != null
    }
}
