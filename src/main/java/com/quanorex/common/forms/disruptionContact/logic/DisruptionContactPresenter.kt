/*
 * Edits the contact email and phone of a trip's passengers and sends the change to the order
 * service. afterAttach seeds a mutable DisruptionContactPresenterState from the selected
 * passenger, onFieldUpdated writes view input into it, and updateView re-validates it and renders
 * a model built from it. onSubmit builds one contact entry per affected passenger and sends it
 * through TripsManager with this presenter as listener. On success the cached order response is
 * patched from the same state before the screen closes.
 */
package com.quanorex.common.forms.disruptionContact.logic

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.common.forms.disruptionContact.logic.viewModel.DisruptionContactViewModelBuilder
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactViewController
import com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.orm.requests.listeners.ChangeOrderContactInfoListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderContactInfo
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisruptionContactPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val disruptionContactValidator: DisruptionContactValidator,
    private val disruptionContactViewModelBuilder: DisruptionContactViewModelBuilder,
    private val changeOrderContactInfoRequestBuilder: ChangeOrderContactInfoRequestBuilder,
    private val ibAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<DisruptionContactViewController>(), ChangeOrderContactInfoListener {

    // region properties
    private var listOfPhoneCodes: List<PhoneCode>? = null
    /**
     * Only set in afterAttach, so field updates and submission need the view to be attached first.
     */
    private lateinit var presenterState: DisruptionContactPresenterState

    init {
        launch {
            // Codes load asynchronously and are pushed to a view already built when they arrive.
            // A failed load leaves this null, which shows as empty.
            listOfPhoneCodes = getPhoneCodesUseCase.invoke()
                .getOrNull()
                ?.map { code -> PhoneCode(code.code, code.description, null) }
            withContext(Dispatchers.Main) {
                // Both checks are needed because updateView reads presenterState, and codes can
                // arrive before afterAttach has run or after the view has gone.
                if (view != null && ::presenterState.isInitialized) updateView()
            }
        }
    }
    // endregion - Properties

    // region Lifecycle
    override fun afterAttach() {
        super.afterAttach()
        // Starts from the selected passenger's stored contact; any of the three values is null
        // when that passenger has no contact info.
        presenterState = DisruptionContactPresenterState(
            tripsState.currentMMBPassengerSelected.contactInfo?.email,
            tripsState.currentMMBPassengerSelected.contactInfo?.phone,
            tripsState.currentMMBPassengerSelected.contactInfo?.phoneDetails
        )
        updateView()
        // Sends the screen view event once for each attach, after the first render.
        ibAnalyticsManager.sendViewEvent("datos contacto")
    }
    // endregion - Lifecycle

    // region Public fun
    fun onFieldUpdated(id: DisruptionContactViewController.Id, value: Any) {
        // The value's type depends on the id: a String for the email and phone fields, a
        // PickerSelectable wrapping a PhoneCode for the country code, and a Boolean for the
        // use-for-all switch; a mismatch throws ClassCastException.
        when (id) {
            DisruptionContactViewController.Id.EMAIL -> presenterState.email = value as String
            DisruptionContactViewController.Id.PHONE -> presenterState.phone = value as String
            DisruptionContactViewController.Id.PHONE_CODE -> {
                val selectedCountry = (value as PickerSelectable).originalReference as PhoneCode
                // An existing phone keeps its number and takes only the new code; with no phone
                // details yet, a new Phone is made from the typed number, or an empty one if none
                // was typed.
                val newPhoneDetails = presenterState.phoneDetails?.copy(countryCode = selectedCountry.code)
                    ?: Phone(presenterState.phone ?: "", selectedCountry.code)
                presenterState.phoneDetails = newPhoneDetails
                // Only the code picker re-renders here, so the chosen code is shown; typed text is
                // stored without a re-render.
                updateView()
            }
            DisruptionContactViewController.Id.USEFORALL -> presenterState.useForAll = value as Boolean
        }
    }

    fun onSubmit() {
         // Set before validating so the state records that a submit was tried; it stays set after
         // a failed attempt.
         presenterState.dirtyForm = true
         val validationResult = disruptionContactValidator.validate(presenterState)
         if (validationResult.isValid) {
             val passengers: List<TripPassengerInfo> = if (presenterState.useForAll) {
                 // With use-for-all, every passenger in the order gets the same contact; the
                 // trailing !! throws if no order response is cached.
                 tripsState.retrieveOrderResponse?.passengers?.map {
                     TripPassengerInfo(it.passengerId,
                         null,
                         ContactInfo(
                             presenterState.phoneDetails?.countryCode + presenterState.phone?.let { phone ->
                                 StringUtils.cleanPrefixFromString(
                                     phone,
                                     presenterState.phoneDetails?.countryCode
                                 )
                             },
                             presenterState.email,
                             presenterState.phoneDetails?.countryCode
                         ),
                         null)
                 }!!
                } else {
                 // Otherwise only the selected passenger is sent, as a single-item list.
                 listOf(
                     TripPassengerInfo(tripsState.currentMMBPassengerSelected.passengerId,
                         null,
                         ContactInfo(
                             presenterState.phoneDetails?.countryCode + presenterState.phone?.let { phone ->
                                 StringUtils.cleanPrefixFromString(
                                     phone,
                                     presenterState.phoneDetails?.countryCode
                                 )
                             },
                             presenterState.email,
                             presenterState.phoneDetails?.countryCode
                         ),
                         null))
             }

             // Inside run, this is the built request, so it is passed as the payload while the
             // presenter is passed as the listener for the result.
             changeOrderContactInfoRequestBuilder.build(passengers).run {
                 // Loading is shown before the call and hidden only on the success path.
                 showLoading()
                 tripsManager.changeOrderContactInfo(tripsState.retrieveOrderResponse!!.flowId, this, this@DisruptionContactPresenter)
             }
         } else {
             view?.showError(R.string.alert_message_error_passenger_form)
             // Re-renders with the new validation result, so field errors are shown along with the
             // alert.
             updateView()
         }
    }
    // endregion - Public fun

    // region Private fun
    private fun updateView() {
        val validationResult = disruptionContactValidator.validate(presenterState)
        // Only non-infant passengers are counted for the view model; infants are left out of the
        // total.
        val nonInfantPassengers = tripsState.retrieveOrderResponse!!.passengers.count { it.getPassengerType() != PassengerType.INFANT }
        view?.update(
            disruptionContactViewModelBuilder.build(
                presenterState,
                validationResult,
                nonInfantPassengers,
                listOfPhoneCodes ?: listOf()
            )
        )
    }
    // endregion - Private fun

    // region Overrides
    override fun hasRequiredState(): Boolean {
        // Reports whether an order has been retrieved, since updateView and onSubmit both
        // dereference it with !!.
        return tripsState.retrieveOrderResponse != null
    }
    // endregion - Overrides

    override fun onChangeOrderContactInfoSuccess(retrieveOrderResponse: RetrieveOrderResponse) {
        // The response argument is not read; the cached order is patched in place from the
        // submitted state so that it matches what was sent.
        if (!presenterState.useForAll) {
            tripsState.retrieveOrderResponse!!.passengers.find {
                // Finds the selected passenger by id; the !! throws if that passenger is missing
                // from the cached order.
                it.passengerId == tripsState.currentMMBPassengerSelected.passengerId
            }!!.contactInfo = OrderContactInfo(
                presenterState.phone!!,
                presenterState.email!!,
                presenterState.phoneDetails!!
            )
        } else {
            tripsState.retrieveOrderResponse!!.passengers.forEach {
                it.contactInfo = OrderContactInfo(presenterState.phone!!, presenterState.email!!, presenterState.phoneDetails!!)
            }
        }
        hideLoading()
        // The screen closes only after the cache has been updated.
        finish()
    }

    // region Overrided functions
    override fun <T : HttpClientError> onGenericError(error: T) {
        // Shows a generic error and closes the screen once the alert's callback runs, whatever the
        // HTTP error was.
        view?.showError(localizationUtils.get(R.string.alert_message_generic_error)) { finish() }
    }
    // endregion - Overrided functions
}
