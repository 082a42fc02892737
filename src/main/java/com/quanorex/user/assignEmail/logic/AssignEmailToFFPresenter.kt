/*
 * Keeps the email form state for the view, validates it on each change and redraws it as one text
 * field model. On submit, a valid address is sent to userManager together with the stored contact
 * prefix and phone, and this presenter is passed in as the listener for the result. Success
 * navigates away and marks the session as kept. Back, and destroy without success, log the user
 * out.
 */
package com.quanorex.user.assignEmail.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.user.assignEmail.ui.AssignEmailToFFViewController
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder
import javax.inject.Inject

class AssignEmailToFFPresenter @Inject constructor(
    val identityFormValidatorUtils: IdentityFormValidatorUtils,
    val localizationUtils: LocalizationUtils,
    val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
    val userStorageService: UserStorageService,
    val userManager: UserManager
) : BasePresenter<AssignEmailToFFViewController>(), UpdateCustomerListener {

    /**
     * Current field text, which starts empty, so the first render after attach shows an empty
     * field.
     */
    var value = ""
    /**
     * Set only in onUpdateSuccess and read by logoutOnGoDestroy to skip the logout.
     */
    var properlyLogged = false
    /**
     * Starts true, so the field is not shown as invalid before any input has been checked.
     */
    var valid = true
    /**
     * Turns true on the first submit and is never reset.
     */
    var dirty = false

    override fun afterAttach() {
        super.afterAttach()
        updateView()
    }

    private fun updateView() {
        // Does nothing while no view is attached.
        getView()?.run {
            this.update(
                TextFieldViewModelBuilder("email")
                    .setValid(valid)
                    .setDirty(dirty)
                    .setEraseIcon(true)
                    .setValue(value)
                    .setHint(localizationUtils.get(R.string.hint_email))
                    .build()


            )
        }
    }

    fun onEmailChange(email: String) {
        this.value = email
        // Validity is recomputed on every change, not only on submit.
        this.valid = identityFormValidatorUtils.validateEmail(email)
        updateView()
    }

    fun onSubmit() {
        // Set before the render at the end, so that render shows the field's validation state.
        this.dirty = true
        if ( this.valid) {
            // Prefix and phone come from the stored user response and are null when it or
            // personalInfo is missing.
            userManager.updateMemberData(
                updateCustomerRequestBuilder.buildPhoneAndMail(
                    this.value,
                    userStorageService.completeUserResponse?.personalInfo?.contactPrefix,
                    userStorageService.completeUserResponse?.personalInfo?.contactPhone
                ), this
            )
        }
        else {
            getView()?.showError()
        }
        // Runs in both branches.
        updateView()
    }

    override fun onUpdateSuccess(v: Void?) {
        // Set before finish so that logoutOnGoDestroy, which runs from onDestroy, keeps the
        // session.
        properlyLogged = true
        getView()?.navigateToIberiaPlusProfile()
        getView()?.finish()
    }

    /**
     * Generic HTTP errors and update failures show the same message.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        getView()?.showError(localizationUtils.get(R.string.alert_message_email_invalid_v2))
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        getView()?.showError(localizationUtils.get(R.string.alert_message_email_invalid_v2))
    }

    override fun hasRequiredState(): Boolean {
        return true
    }

    fun logoutOnGoBack() {
        // When the activity is then destroyed, logoutOnGoDestroy calls logout again, because
        // properlyLogged is still false.
        userStorageService.logout()
        getView()?.finish()
    }

    // Logs out unless the e-mail was linked successfully
    fun logoutOnGoDestroy() {
        if(!properlyLogged){
            userStorageService.logout()
        }
    }
}
