/*
 * Drives the screen that starts biometric registration. Attaching refreshes the view. Continuing
 * loads the allowed documents through the user manager while a loading indicator is shown. On
 * success it fills the shared user state from the stored user info and then asks the view to open
 * the biometric form. On failure it shows the error and hides the indicator.
 */
package com.quanorex.user.biometric.logic

import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.biometric.ui.BiometricRegisterViewController
import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

class BiometricRegisterPresenter @Inject constructor(
        val userManager: UserManager,
        val userState: UserState,
        val userStorageService : UserStorageService
) : BasePresenter<BiometricRegisterViewController>() {

    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        super.afterAttach()
        view?.updateView()
    }

    fun continueToBiometric() {
        showLoading()
        userManager.getAllowedDocuments({
            hideLoading()
            userState.getAllowedDocumentsResponse = it

            // Missing user info yields empty strings rather than nulls in the user state, and the
            // barcode is always reset to empty before navigating.
            val email = userStorageService.getUserInfo()?.email ?: ""
            userState.email = email

            val passengerSurname = userStorageService.getUserInfo()?.getFullSurname() ?: ""
            userState.passengerSurname = passengerSurname

            val name = userStorageService.getUserInfo()?.name ?: ""
            userState.name = name

            userState.barCode = ""

            view?.navigateToBiometricsForm()

        }, {
            view?.showError(it)
            hideLoading()
        })
    }
}
