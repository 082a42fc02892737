/*
 * Runs the contact-address form. On attach it builds an editable AddressInfoPresenterState from
 * UserState. It applies each field change from the view, then rebuilds the view model from that
 * state and a fresh validation. On submit it validates and either points the user to the first
 * invalid field or saves through SavePersonalDataUseCase, marking sensitive data when email or
 * phone changed. A save ends in copying the state back to UserState and finishing, in navigation
 * to OTP validation, or in an error shown to the user. presenterState is only created in
 * afterAttach, so the other entry points must run after it.
 */
package com.quanorex.user.addressInfo.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.addressInfo.logic.viewmodel.AddressInfoViewModelBuilder
import com.quanorex.user.addressInfo.ui.AddressInfoViewController
import com.quanorex.user.common.logic.UserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class AddressInfoPresenter @Inject constructor(
    private val userState: UserState,
    val localizationUtils: LocalizationUtils,
    private val commonsManager: CommonsManager,
    private val addressInfoViewModelBuilder: AddressInfoViewModelBuilder,
    private val addressInfoValidator: AddressInfoValidator,
    private val iBAnalyticsManager: IBAnalyticsManager,
    private val savePersonalDataUseCase: SavePersonalDataUseCase
) : BasePresenter<AddressInfoViewController>(), UpdateCustomerListener {

    /**
     * Created in afterAttach; any field update, view refresh or submit before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterState: AddressInfoPresenterState

    /**
     * Set on each valid submit and read again in onUpdateSuccess, so the success analytics depend
     * on the comparison made at the last submit.
     */
    var isOTPRequired = false

    /**
     * Analytics values. The category and action stay the same, and the label reports the stage:
     * EP123 when a sensitive save is sent, EP123_OK on success, EP123_KO on a non-OTP failure,
     * EP123_INVALID when OTP is cancelled with an error.
     */
    companion object {
        private const val EP121 = "cambio email"
        private const val EP122 = "nuevo email"
        private const val EP123 = "guardar"
        private const val EP123_INVALID = "invalido"
        private const val EP123_OK = "modificado"
        private const val EP123_KO = "ko"
    }

    public override fun afterAttach() {
        super.afterAttach()
        // The state must exist before updateView, which reads it to build the view model.
        presenterState = AddressInfoPresenterState.init(userState = userState)
        updateView()
        iBAnalyticsManager.sendViewEvent("direccion contacto")
    }

    fun onFieldUpdated(id: AddressInfoViewController.Id, value: Any?) {
        when (id) {
            // Each cast throws if the view passes null or a value of another type for that Id.
            AddressInfoViewController.Id.EMAIL -> presenterState.mail = value as String
            AddressInfoViewController.Id.PREFIX -> presenterState.prefix = value as String
            AddressInfoViewController.Id.PHONE -> presenterState.phoneNumber = value as String

            AddressInfoViewController.Id.COUNTRY -> {
                val newCountryCode = value as String
                // A fetch happens only when the country differs from the current one and its
                // states are not yet cached in userState.states. Choosing a cached country, or the
                // same one again, takes the else branch.
                if (newCountryCode != presenterState.country &&
                    !userState.states.containsKey(newCountryCode)
                ) {
                    // The country has just changed, so we'll need to retrieve the list of states...
                    showLoading()
                    // Both callbacks set the country and clear the province, so a failed fetch
                    // still switches country, just without a state list. The updateView after the
                    // when runs right away with the old country, before either callback.
                    commonsManager.getStates(
                        countryCode = newCountryCode,
                        success = { states ->
                            userState.states[newCountryCode] = states
                            hideLoading()
                            presenterState.country = newCountryCode
                            presenterState.province = ""
                            presenterState.provinceLabel = ""
                            updateView()
                        },
                        failure = {
                            hideLoading()
                            presenterState.country = newCountryCode
                            presenterState.province = ""
                            presenterState.provinceLabel = ""
                            updateView()
                        },
                        listener = this
                    )
                } else {
                    // The province is cleared even when the same country is picked again.
                    presenterState.country = newCountryCode
                    presenterState.province = ""
                    presenterState.provinceLabel = ""
                }
            }

            AddressInfoViewController.Id.STREET -> presenterState.street = value as String

            AddressInfoViewController.Id.STREET_NUMBER ->
                presenterState.streetNumber = value as String

            AddressInfoViewController.Id.BLOCK -> presenterState.floorDoor = value as String

            AddressInfoViewController.Id.POPULATION ->
                presenterState.population = value as String

            AddressInfoViewController.Id.ZIPCODE -> presenterState.zipCode = value as String

            // Free-text region sets only the label and leaves the province id unchanged.
            AddressInfoViewController.Id.REGION -> presenterState.provinceLabel = value as String

            // A picker choice sets both the id and the label together.
            AddressInfoViewController.Id.STATE_PROVINCE -> {
                val stateProvince = value as PickerSelectable
                presenterState.province = stateProvince.id
                presenterState.provinceLabel = stateProvince.label
            }

            AddressInfoViewController.Id.ADDITIONAL_INFO ->
                presenterState.additionalInfo = value as String
        }
        updateView()
    }

    /**
     * Validation runs on every refresh, so the view model always carries errors that match the
     * current state. Nothing happens if no view is attached.
     */
    fun updateView() {
        getView()?.update(
            addressInfoViewModelBuilder.build(
                presenterState = presenterState,
                validation = addressInfoValidator.validate(presenterState = presenterState)
            )
        )
    }

    fun onSubmit() {
        // Marked dirty before validation, whether or not the form turns out valid.
        presenterState.isDirty = true
        val validation = addressInfoValidator.validate(presenterState = presenterState)
        if (validation.isValid) {
            showLoading()

            with(userState) {
                val mailPreviousValue = contactDetails?.email
                val mailNewValue = presenterState.mail
                val phonePrefixPreviousValue = contactDetails?.phone?.prefix
                val phonePrefixNewValue = presenterState.prefix
                val phonePreviousValueNumber = contactDetails?.phone?.number
                val phoneNewValueNumber = presenterState.phoneNumber
                // True when email, prefix or number differs from the stored contact details. For
                // example, the same prefix and number with a new email gives true. With no stored
                // details, each previous value is null and is compared as null.
                isOTPRequired =
                    (mailPreviousValue != mailNewValue ||
                            phonePrefixPreviousValue != phonePrefixNewValue ||
                            phonePreviousValueNumber != phoneNewValueNumber)
            }
            val input = SavePersonalDataUseCase.Input(
                personalDataModel = presenterState.createPersonalDataRequest(),
                includesSensitiveData = isOTPRequired
            )
            // The save event is sent before the call, only when sensitive data is included.
            if (isOTPRequired) {
                iBAnalyticsManager.sendLinkEvent(
                    screenName = "datos personales",
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122,
                        AnalyticsParameters.EVENT_LABEL_EP123 to EP123,
                        AnalyticsParameters.PROCESS_EP95 to "area personal"
                    )
                )
            }

            launch {
                // Success goes through onUpdateSuccess, the same path the listener callback uses.
                when (val result = savePersonalDataUseCase.execute(input)) {
                    is Either.Success -> onUpdateSuccess(null)
                    is Either.Failure -> {
                        // An OTP request is not an error for the user. The screen moves to OTP
                        // validation with the session data and the same request model that was
                        // sent.
                        when (val error = result.error) {
                            is UserSecurityIberiaError.OtpRequestedError ->
                                getView()?.navigateToOtpValidation(
                                    error.otpSessionData,
                                    input.personalDataModel
                                )
                            else -> {
                                iBAnalyticsManager.sendLinkEvent(
                                    screenName = "datos personales",
                                    extraParams = mapOf(
                                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121,
                                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122,
                                        AnalyticsParameters.EVENT_LABEL_EP123 to EP123_KO,
                                        AnalyticsParameters.PROCESS_EP95 to "area personal"
                                    )
                                )
                                // The error dialog is shown on the main dispatcher.
                                launch(Dispatchers.Main) { getView()?.showError() }
                            }
                        }
                    }
                }
                // Runs after every outcome, including navigation to OTP.
                hideLoading()
            }
        } else {
            // The refresh uses the now-dirty state before the toast and the scroll.
            updateView()
            getView()?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_message_error_passenger_form),
                true
            )

            scrollToFirstError(validation)
        }
    }

    private fun scrollToFirstError(validation: ValidationResult<AddressInfoViewController.Id>) {
        // Picks the invalid Id with the lowest enum ordinal, so the earliest-declared field wins.
        // If no field is invalid, null is passed to scrollTo.
        val firstError = validation.invalidFields.minByOrNull { it.ordinal }
        getView()?.scrollTo(firstError)
    }

    fun onOtpCancelled(
        error: String?
    ) {
        // A null error means a plain cancel, which sends no event and shows nothing.
        if (error != null) {
            iBAnalyticsManager.sendLinkEvent(
                screenName = "datos personales",
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121,
                    AnalyticsParameters.EVENT_ACTION_EP122 to EP122,
                    AnalyticsParameters.EVENT_LABEL_EP123 to EP123_INVALID,
                    AnalyticsParameters.PROCESS_EP95 to "area personal"
                )
            )
            getView()?.showError(error)
        }
    }

    // UpdateCustomerListener

    override fun onUpdateSuccess(v: Void?) {
        // The success event is sent only if the last submit included sensitive data.
        if (isOTPRequired) {
            iBAnalyticsManager.sendLinkEvent(
                screenName = "informacion usuario",
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121,
                    AnalyticsParameters.EVENT_ACTION_EP122 to EP122,
                    AnalyticsParameters.EVENT_LABEL_EP123 to EP123_OK,
                    AnalyticsParameters.PROCESS_EP95 to "area personal"
                )
            )
        }
        // The edited state is written back to UserState, and the flags are set before finish()
        // closes the screen.
        userState.contactDetails = presenterState.toIBPReq()
        userState.requireUpdateCustomerComplete = true
        userState.addressDataUpdated = true
        finish()
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        getView()?.showError(error)
    }

    /**
     * Both contact details and the country list must already be loaded in UserState.
     */
    override fun hasRequiredState(): Boolean =
        (userState.contactDetails != null && userState.countries != null)
}
