/*
 * Drives the forgot-PIN screen, which has one text field that accepts either an email address or a
 * number passing a Luhn check. The presenter keeps the typed value and a dirty flag, and rebuilds
 * the whole field view model after every change. On submit it either sends a reset request through
 * UserManager or redraws the field with errors. The result comes back through the ResetPinListener
 * callbacks, which hide the loading state and report to the view.
 */
package com.quanorex.user.forgotpass.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.user.common.net.listeners.ResetPinListener
import com.quanorex.user.common.net.requests.ResetPinRequest
import com.quanorex.user.forgotpass.ui.ForgotPassViewController

import javax.inject.Inject

class ForgotPassPresenter @Inject constructor(
        private val localizationUtils: LocalizationUtils,
        private val userManager: UserManager,
        private val identityFormValidatorUtils: IdentityFormValidatorUtils,
        private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<ForgotPassViewController>(), ResetPinListener  {

    /**
     * Starts false and becomes true on the first requestPinReset call; nothing here sets it back.
     * It is passed to setDirty alongside the validity.
     */
    var isDirty = false
    /**
     * Raw field text, either an email or a number. Both validity checks read it, in updateView and
     * in requestPinReset.
     */
    var email: String = ""

    override fun afterAttach() {
        super.afterAttach()
        updateView()
        IBAnalyticsManager.sendViewEvent("contrasenia olvidada")
    }

    fun onFieldChanged(value: String){
        this.email = value
        updateView()
    }

    fun updateView() {
        // Either check passing marks the field valid, so numbers and email addresses share one
        // field.
        val valid = identityFormValidatorUtils.isLuhnValid(email) || identityFormValidatorUtils.validateEmail(email)
        view?.update(build(valid))
    }

    protected fun build(valid: Boolean): TextFieldViewModel {
        // A new view model is built on each call from the current email, validity and dirty flag;
        // no earlier model is reused.
        return TextFieldViewModelBuilder("EMAIL")
                .setHint(localizationUtils[R.string.hint_ib_plus_mail])
                .setValue(email)
                .setValid(valid)
                .setDirty(isDirty)
                .setLength(75)
                .setEraseIcon(true)
                .build()
    }

    fun requestPinReset(){
        // Set before validating, so the updateView in the invalid branch renders with the dirty
        // flag on.
        isDirty = true
        if (identityFormValidatorUtils.isLuhnValid(email) ||
                identityFormValidatorUtils.validateEmail(email)){
            // Loading is shown before the asynchronous call, and both listener callbacks hide it.
            showLoading()
            userManager.resetPin(ResetPinRequest(email), this)
        } else {
            // Invalid input sends no request; the field is redrawn and focus is cleared.
            updateView()
            view?.clearFocus()
        }
    }

    /**
     * Response  functions
     */
    override fun onResetPinSuccess(response: Void?) {
        hideLoading()
        view?.onPinResetSuccess()
    }

    override fun onResetPinFailed(errors: DefaultErrorResponse?) {
        hideLoading()
        view?.showError(errors?.getErrorMessage())
    }

    /**
     * The screen needs no precondition, so this is always true.
     */
    override fun hasRequiredState(): Boolean = true
}
