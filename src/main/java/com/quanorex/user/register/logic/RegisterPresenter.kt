/*
 * Drives a customer registration form: it keeps the entered values in a RegisterPresenterState,
 * rebuilds the view model after each change, validates on submit and sends a register request
 * through UserManager. The view reports edits through onFieldUpdated and setSelectedGender, and
 * each edit ends in updateView. register() validates the whole state and then either sends the
 * request or shows the errors. The answer comes back through the RegisterListener callbacks. On
 * success the presenter stores the card data in UserState, logs in with the new number and pin,
 * and loads the full user profile before telling the view.
 */
package com.quanorex.user.register.logic

import app.security.credentials.CredentialDecryptor
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.checkin.models.Gender
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.ServiceError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.requests.builders.RegisterCustomerRequestBuilder
import com.quanorex.core.services.cust.responses.RegisterCustomerResponse
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.NetworkUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.RegisterListener
import com.quanorex.user.register.logic.viewmodel.RegisterViewModelBuilder
import com.quanorex.user.register.ui.RegisterViewController
import com.quanorex.user.register.ui.RegisterViewController.Id
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * Acts as the RegisterListener for its own request, so UserManager calls onRegisterSuccess or
 * onFormErrors on this instance.
 */
class RegisterPresenter
@Inject constructor(
    private val registerViewModelBuilder: RegisterViewModelBuilder,
    private val registerPresenterStateBuilder: RegisterPresenterStateBuilder,
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils,
    private val userStorageService: UserStorageService,
    private val networkUtils: NetworkUtils,
    private val registerValidator: RegisterValidator,
    private val userState: UserState,
    private val userManager: UserManager,
    private val registerCustomerRequestBuilder: RegisterCustomerRequestBuilder,
    private val IBAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<RegisterViewController>(), RegisterListener {

    // Created in afterAttach, so calling any form method before the view is attached throws
    // UninitializedPropertyAccessException.
    private lateinit var presenterState: RegisterPresenterState

    // Builds a fresh state on every attach, which drops values entered earlier, and renders it
    // without validation results.
    override fun afterAttach() {
        presenterState = registerPresenterStateBuilder.build()
        view?.update(registerViewModelBuilder.build(presenterState, userState))
        IBAnalyticsManager.sendUserAreaView("registro")
    }

    /**
     * Sets the selected gender.
     */
    fun setSelectedGender(gender: Gender) {
        // Only MALE maps to true; any other Gender value is stored as false.
        presenterState.gender = gender == Gender.MALE
        updateView()
    }

    /**
     * Update the register view controller.
     */
    private fun updateView() {
        // isDirty is set by register(), so validation errors stay hidden until the user has tried
        // to submit once; after that, every edit re-validates.
        if (presenterState.isDirty) {
            view?.update(
                registerViewModelBuilder.build(
                    presenterState,
                    userState,
                    registerValidator.validate(presenterState)
                )
            )
        } else {
            view?.update(registerViewModelBuilder.build(presenterState, userState))
        }
    }

    /**
     * Updated field
     *
     * @param id field that changed
     * @param value new value
     */
    fun onFieldUpdated(id: Id, value: Any?) {
        // Each branch casts value to the field's type, so the view must send a String, LocalDate
        // or Boolean as the branch expects, or the cast throws.
        when (id) {
            Id.NAME -> presenterState.name = value as String
            Id.SURNAME1 -> presenterState.surname1 = value as String
            Id.SURNAME2 -> presenterState.surname2 = value as String
            Id.DOCTYPE -> presenterState.docType = value as String
            Id.DOCNUM -> presenterState.docNumber = value as String
            Id.NATIONALITY -> presenterState.nationality = value as String
            Id.BIRTHDATE -> {
                val date = value as LocalDate

                presenterState.birthDate = date
                // A birth date later than today minus YEARS_OF_ADULT_AGE years is taken back out
                // of the state, and the kids dialog is shown in place of storing it.
                if (date.isAfter(dateUtils.getTodayDate().minus(Period.years(YEARS_OF_ADULT_AGE)))) {
                    presenterState.birthDate = null
                    showIberiaKid()
                }
            }
            Id.GENDER -> presenterState.gender = value as Boolean
            Id.ADDRESS -> presenterState.street = value as String
            Id.COUNTRY -> {
                // Compared before the assignment so that choosing a different country clears a
                // state picked for the old one; re-sending the same country keeps it.
                if (presenterState.country != value) {
                    presenterState.state = null
                }
                presenterState.country = value as String
            }
            Id.NUMBER -> presenterState.number = value as String
            Id.FLOOR -> presenterState.floor = value as String
            Id.ZIPCODE -> presenterState.zipCode = value as String
            Id.CITY -> presenterState.city = value as String
            Id.REGION -> presenterState.region = value as String
            Id.STATE -> presenterState.state = value as String
            Id.EMAIL -> presenterState.email = value as String
            Id.PHONE_CODE -> presenterState.phoneCode = value as String
            Id.PHONE -> presenterState.phone = value as String
            Id.PIN -> presenterState.pin = value as String
            Id.NEWSLETTER -> presenterState.rejectedNewsletter = value as Boolean
            Id.TERMS -> presenterState.acceptedTerms = value as Boolean
            else -> {}
        }
        updateView()
    }

    // Offers two actions: navigateToIberiaKids closes the dialog and opens the kids flow, and
    // cancelIberiaKids only closes it.
    private fun showIberiaKid() {
        view!!.showError(
            IberiaDialogViewModel(
                localizationUtils[R.string.alert_title_attention],
                localizationUtils[R.string.dialog_iberia_kids_registration],
                localizationUtils[R.string.button_visit],
                localizationUtils[R.string.button_cancel],
                this::navigateToIberiaKids,
                this::cancelIberiaKids,
                true
            )
        )
    }

    private fun navigateToIberiaKids(dialog: IberiaDialog) {
        dialog.dismiss()
        view!!.navigateToIberiaKids()
    }

    private fun cancelIberiaKids(dialog: IberiaDialog) {
        dialog.dismiss()
    }

    /**
     * Try to register a new user.
     */
    fun register() {
        // On the valid path the loading indicator stays up until login() hides it in either of its
        // callbacks.
        showLoading()

        // Marks the form as submitted, so from now on updateView passes validation results to the
        // view model.
        presenterState.isDirty = true

        val validationInfo = registerValidator.validate(presenterState)

        if (validationInfo.isValid()) {
            val request = registerCustomerRequestBuilder.build(presenterState)

            userManager.registerCustomer(request, this)
        } else {
            // A terms failure shows only the terms dialog, even when other fields also fail; the
            // user sees those errors on the next submit.
            if (!validationInfo.isValid(Id.TERMS)) {
                hideLoading()
                view?.showError(R.string.alert_message_terms_and_condition)
            } else {
                updateView()

                view?.showToast(
                    localizationUtils[R.string.alert_title_service_error],
                    localizationUtils[R.string.alert_message_error_passenger_form],
                    true
                )

                hideLoading()

                // Scrolls after the toast and after hideLoading, once the view model with its
                // error marks has been applied.
                scrollToFirstError(validationInfo)
            }
        }
    }

    /**
     * Scrool to the first view that failed the validation.
     *
     * @param validation validation info
     */
    private fun scrollToFirstError(validation: ValidationResult<Id>) {
        // Picks the failing field that comes first in Id declaration order, as the lowest enum
        // ordinal.
        view?.scrollTo(
            validation.invalidFields.sortedBy { it.ordinal }.first()
        )
    }

    /**
     * @see [RegisterListener.onRegisterSuccess]
     */
    override fun onRegisterSuccess(response: RegisterCustomerResponse) {
        // Stored before login() because login reads userRegisterNumber from userState.
        userState.userRegisterName = response.cardFullName
        userState.userRegisterNumber = response.cardNumber

        login()
    }

    /**
     * @see [RegisterListener.onFormErrors]
     */
    override fun onFormErrors(errors: DefaultErrorResponse?) {
        view?.hideLoading()

        // The server's error list drives the message: the first entry gives the main text, and a
        // second entry can add the field it refers to.
        val firstError = errors?.errors?.first()
        // A second error is looked up only when the list does not hold exactly one entry.
        val mercurySecondErrorTStart = if (errors?.errors?.size != 1) errors?.errors?.get(1) else null

        // For this code, the second error's reason is turned into a field label and detail by
        // getErrorMessage and appended on a new line.
        if (mercurySecondErrorTStart != null && mercurySecondErrorTStart.code == "PAC_UTILS_E0005" && firstError != null) {
            view?.showError(firstError.reason!! + "\n" + getErrorMessage(mercurySecondErrorTStart))

        } else if (firstError != null) {
            // An empty reason falls back to the localized connection error text; either text is
            // trimmed before display.
            var message = firstError.reason!!
            if (message.isEmpty()) {
                message = localizationUtils[R.string.alert_message_connection_error]
            }

            message = message.trim()

            view?.showError(message)
        }
    }

    private fun getErrorMessage(error: ServiceError): String {
        // Expects at least three colon-separated parts: the second picks the field label and the
        // third is the detail. For example, "X:addressWebRequest.city|error:invalid" gives the
        // city hint, then ": invalid".
        val errorArray = error.reason!!.split(":")
        var message = ""

        message +=
            when (errorArray[1]) {
                "generalDataRequest.name|error" -> localizationUtils[R.string.hint_name]
                "generalDataRequest.surname1|error" -> localizationUtils[R.string.hint_first_surname]
                "generalDataRequest.surname2|error" -> localizationUtils[R.string.hint_last_surname]
                "generalDataRequest.documentType|error" -> localizationUtils[R.string.hint_document_type]
                "generalDataRequest.documentNumber|error" -> localizationUtils[R.string.hint_document_number]
                "generalDataRequest.nationality|error" -> localizationUtils[R.string.hint_nationality]
                "generalDataRequest.birthDate|error" -> localizationUtils[R.string.hint_birth_date]
                "addressWebRequest.countryCode|error" -> localizationUtils[R.string.hint_home_country]
                "addressWebRequest.address|error" -> localizationUtils[R.string.hint_home_address]
                "addressWebRequest.number|error" -> localizationUtils[R.string.hint_address_number]
                "addressWebRequest.addressComp|error" -> localizationUtils[R.string.hint_address_floor]
                "addressWebRequest.zipCode|error" -> localizationUtils[R.string.hint_address_zip]
                "addressWebRequest.city|error" -> localizationUtils[R.string.hint_home_city]
                "addressWebRequest.region|error" -> localizationUtils[R.string.hint_payment_state]
                "comunicationDataRequest.contactPrefix|error" -> localizationUtils[R.string.hint_phone_prefix]
                "comunicationDataRequest.contactPhone|error" -> localizationUtils[R.string.hint_phone_number]
                "comunicationDataRequest.contactEmail|error" -> localizationUtils[R.string.hint_email]
                "newPin|error" -> localizationUtils[R.string.hint_password]
                else -> ""
            }

        // An unmapped field key leaves the label empty, so the result begins with ": ".
        message += ": " + errorArray[2]

        return message
    }

    /**
     * Do the login post registration.
     */
    private fun login() {
        var userNum = userState.userRegisterNumber

        if (userNum != null)
            // Left-pads the card number with zeros to eight characters, so "12345" becomes
            // "00012345"; longer numbers are kept as they are.
            userNum = userNum.padStart(8, '0')
        // The pin as entered in the form is passed through CredentialDecryptor.decrypt before it
        // is stored as the password.
        val pass = CredentialDecryptor.decrypt(presenterState.pin)

        userStorageService.setUserCredentials(userNum, pass)

        // The credentials must be stored first, since this call runs after setUserCredentials.
        userManager.getUserCompleteInfo({
            userStorageService.storeUser(userStorageService.completeUserResponse)
            userStorageService.storeUserDataForWidget(userStorageService.completeUserResponse)

            hideLoading()

            view?.onRegisterSuccess()
        }, {
            // A failed profile load clears the stored session but still reports success, because
            // the account itself was already created.
            userStorageService.logout()

            hideLoading()

            view?.onRegisterSuccess()
        })
    }

    /**
     * @see [BasePresenter.hasRequiredState]
     */
    override fun hasRequiredState(): Boolean {
        // The form needs these three lists from userState to fill its document type, country and
        // phone prefix choices.
        return (userState.documentTypes != null
                && userState.countries != null
                && userState.phoneCodes != null)
    }
}
