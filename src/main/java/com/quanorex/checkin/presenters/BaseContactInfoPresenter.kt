/*
 * Collects a check-in contact form into one shared ContactInfoPresenterState and, on submit, sends
 * the filled contact groups through checkinManager. Each form edit goes through
 * onContactFormFieldChange into that state. onSubmit reads the same state to choose between a
 * combined emergency-and-disruption update, a single update, or no request. The presenter passes
 * itself as the listener on every request, so request failures reach onGenericError. Subclasses
 * supply flowId, the passenger IDs, the newsletter call and the reaction to accepting the preload
 * dialog.
 */
package com.quanorex.checkin.presenters

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.dto.shared.common.PhoneRequestDTO
import com.quanorex.checkin.common.logic.models.EmergencyContact
import com.quanorex.checkin.models.Phone
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.UpdateDisruptionAndEmergencyContactsListener
import com.quanorex.checkin.ui.viewControllers.ContactInfoViewController
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory
import com.quanorex.checkin.ui.views.ContactInfoFormView
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.UserInfo
import com.quanorex.core.presenters.BasePresenterWithId
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.entities.DisruptionContact
import com.quanorex.core.storage.UserStorageService
import java.util.Locale

abstract class BaseContactInfoPresenter(
    protected var userStorageService: UserStorageService,
    protected val localizationUtils: LocalizationUtils,
    protected val contactInfoViewModelFactory: ContactInfoViewModelFactory,
    protected val checkinManager: CheckinManager,
    protected val locale: Locale,
    protected val userManager: UserManager,
    protected var newsletterRequestBuilder: NewsletterRequestBuilder,
    private val ibAnalyticsManager: IBAnalyticsManager,
) : BasePresenterWithId<ContactInfoViewController>(), UpdateDisruptionAndEmergencyContactsListener {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var passengerId: String
    var airShuttleAction: AirShuttleAction? = null
    /**
     * The flag comes from presenterState.allPassengers, so the subclass can widen the update from
     * one passenger to several.
     */
    abstract fun getPassengerIdsToUpdate(useForAllPassengers: Boolean): ArrayList<String>

    abstract fun onPreloadFFDataConfirmed()

    /**
     * A single instance lives for the presenter's lifetime, so values entered earlier persist
     * until overwritten by later field changes.
     */
    val presenterState = ContactInfoPresenterState()

    override fun afterAttach(element: String) {
        // Runs on every attach, so re-attaching the view sends the view event again.
        ibAnalyticsManager.sendViewEvent("datos contacto")
    }

    /**
     * Every `view!!` here throws if no view is attached, so onSubmit must only be called while one
     * is.
     */
    fun onSubmit() {
        view!!.showLoading()
        // The newsletter request goes out before the branch below, so it is sent even when both
        // contact groups are empty.
        sendNewsletterRequest(presenterState)
        val passengersId = getPassengerIdsToUpdate(presenterState.allPassengers)
        // With both groups filled, one combined call is made rather than two separate ones; with
        // neither filled, loading is hidden and no request is made.
        if (!presenterState.emergencyDataEmpty() && !presenterState.disruptionIsEmpty())
            updateDisruptionAndEmergency(passengersId, presenterState)
        else if (!presenterState.emergencyDataEmpty())
            updateEmergency(passengersId, presenterState)
        else if (!presenterState.disruptionIsEmpty())
            updateDisruption(passengersId, presenterState)
        else
            hideLoading()
    }

    abstract val flowId: String

    /**
     * Confirming the dialog hands control to the subclass through onPreloadFFDataConfirmed, while
     * dismissing it only hides the dialog.
     */
    protected fun showPreloadWithFFDataDialog() {
        view!!.showError(
            localizationUtils.get(R.string.alert_title_info),
            localizationUtils.get(R.string.alert_message_fill_user_data),
            { onPreloadFFDataConfirmed() },
            {
                view!!.hideError()
            }
        )
    }

    /**
     * Needs a non-null user with at least one non-empty field; for example, email "" with phone
     * "600" returns true.
     */
    protected fun userIsLoggedAndHaveFillableInfo(userInfo: UserInfo?): Boolean {
        return userInfo != null && (userInfo.email.isNotEmpty() || userInfo.phone.isNotEmpty())
    }

    private fun updateDisruption(passengersId: ArrayList<String>, presenterState: ContactInfoPresenterState) {
        val contact = DisruptionContact(
            language = locale.language,
            email = presenterState.disruptionEmail,
            phone = Phone(
                countryCode = PhoneCode(presenterState.disruptionPhonePrefix, ""),
                number = presenterState.disruptionPhoneNumber
            )
        )
        checkinManager.updateDisruptContact(
            flowId,
            passengersId,
            contact,
            this
        )
    }

    private fun updateEmergency(passengersId: ArrayList<String>, presenterState: ContactInfoPresenterState) {
        val emergencyContact = EmergencyContact.EmergencyContactRequest(
            name = presenterState.contactName.split(" ").getOrNull(0) ?: "",
            surname = presenterState.contactName.split(" ").getOrNull(1) ?: "",
            phone = PhoneRequestDTO(
                countryCode = presenterState.phonePrefix,
                number = presenterState.contactPhoneNumber
            )
        )
        checkinManager.updateEmergencyContact(
            flowId,
            passengersId,
            emergencyContact,
            this
        )
    }

    private fun updateDisruptionAndEmergency(
        passengersId: ArrayList<String>,
        presenterState: ContactInfoPresenterState
    ) {
        val emergencyContact = EmergencyContact.EmergencyContactRequest(
            name = presenterState.contactName.split(" ").getOrNull(0) ?: "",
            surname = presenterState.contactName.split(" ").getOrNull(1) ?: "",
            phone = PhoneRequestDTO(
                countryCode = presenterState.phonePrefix,
                number = presenterState.contactPhoneNumber
            )
        )
        // Built the same way as in updateDisruption, so a change to one should be mirrored in the
        // other.
        val disruptContact = DisruptionContact(
            language = locale.language,
            email = presenterState.disruptionEmail,
            phone = Phone(
                countryCode = PhoneCode(presenterState.disruptionPhonePrefix, ""),
                number = presenterState.disruptionPhoneNumber
            )
        )
        checkinManager.updateDisruptionAndEmergencyContacts(
            flowId,
            passengersId,
            disruptContact,
            emergencyContact,
            this
        )
    }

    /**
     * Loading is hidden first so the spinner does not stay on screen behind the error.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        view!!.hideLoading()
        view!!.showError(error)
    }

    protected abstract fun sendNewsletterRequest(presenterState: ContactInfoPresenterState)

    /**
     * Each value must match its field's expected type (String, PickerSelectable or Boolean), or
     * the cast throws ClassCastException.
     */
    fun onContactFormFieldChange(id: ContactInfoFormView.Fields, value: Any) {
        with(presenterState) {
            when (id) {
                ContactInfoFormView.Fields.CONTACT_PHONE -> contactPhoneNumber = value as String
                ContactInfoFormView.Fields.CONTACT_PHONE_CODE -> phonePrefix =
                    (value as PickerSelectable).id
                ContactInfoFormView.Fields.CONTACT_NAME -> contactName = value as String
                ContactInfoFormView.Fields.DISRUPTION_PHONE -> disruptionPhoneNumber =
                    value as String
                ContactInfoFormView.Fields.DISRUPTION_PHONE_CODE -> disruptionPhonePrefix =
                    (value as PickerSelectable).id
                ContactInfoFormView.Fields.DISRUPTION_EMAIL -> disruptionEmail = value as String
                ContactInfoFormView.Fields.ALL_PASSENGERS -> allPassengers = value as Boolean
                // The checkbox value is inverted: a checked newsletter box (true) stores
                // shouldRejectNewsletter = false.
                ContactInfoFormView.Fields.NEWSLETTER -> shouldRejectNewsletter = !(value as Boolean)
            }.let { updateView() }
        }
    }

    /**
     * A no-op by default; subclasses override it to redraw the view from presenterState after each
     * field change.
     */
    open fun updateView() {}
}
