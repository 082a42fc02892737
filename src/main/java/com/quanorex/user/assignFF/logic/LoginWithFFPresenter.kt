/*
 * Drives a login form that takes a member number and signs in with the secret already held in user
 * storage. The activity forwards text changes and taps here. onNumberChange and onSubmit update
 * value, valid and dirty, and updateView sends all three to the view as one text-field model.
 * login pads the number, stores the credentials, loads the full user through UserManager, and then
 * either navigates on or first asks about the fingerprint credentials. properlyLogged is set only
 * on a successful path, and onDestroy logs the user out while it is still false.
 */
package com.quanorex.user.assignFF.logic

import app.security.credentials.CredentialDecryptor
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.utils.HttpClientErrorPrinter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.NetworkUtils
import com.quanorex.user.assignFF.ui.LoginWithFFViewController
import com.quanorex.user.common.FingerprintUtils
import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

class LoginWithFFPresenter @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val userStorageService: UserStorageService,
    val userManager: UserManager,
    val fingerprintUtils: FingerprintUtils,
    val networkUtils: NetworkUtils,
    val userState: UserState
) : BasePresenter<LoginWithFFViewController>() {

    /**
     * Current text of the number field; it starts empty and changes only through onNumberChange.
     */
    var value: String = ""
    /**
     * Starts true so that no error shows before typing, and is recomputed only in onNumberChange.
     */
    var valid = true
    /**
     * Set by onSubmit and never cleared, so after the first submit every model is built with dirty
     * set.
     */
    var dirty = false
    var properlyLogged = false

    override fun afterAttach() {
        super.afterAttach()
        updateView()
    }

    private fun updateView() {
        view?.update(
            TextFieldViewModelBuilder("number")
                .setValid(valid)
                .setDirty(dirty)
                .setValue(value)
                .setEraseIcon(true)
                .setHint(localizationUtils.get(R.string.hint_recover_password_ibplus_v2))
                .build()
        )
    }

    fun onNumberChange(number: String) {
        value = number

        // Counts characters, not digits: "12" and "12345678" pass, but "1" and "123456789" do not.
        valid = number.length in 2..8

        updateView()
    }

    fun onRecoverIbPlusNumberClicked() {
        view?.onRecoverIbPlusNumber(value)
    }

    fun onSubmit() {
        // Shown in the view right away, so an invalid number shows its error.
        dirty = true
        updateView()

        if (valid) {
            val userNo = value
            // A missing stored credential becomes an empty string instead of stopping the login.
            val password = userStorageService.userCredentials?.secret.orEmpty()
            login(userNo, password)
        }
    }

    fun login(userNo: String, password: String) {
        // Left-pads to eight characters, so "1234" becomes "00001234"; eight or more characters
        // are left unchanged.
        val processedUserNo = userNo.padStart(8, '0')
        val decryptedPassword = CredentialDecryptor.decrypt(password)

        // Flag when the credentials saved for fingerprint login differ from the ones being used
        var needCredentialVerification = false
        if (fingerprintUtils.isFingerprintLoginEnabled()) {
            val savedCredentials = fingerprintUtils.retrieveCredentials()
            // A null saved pair also counts as a mismatch, because the first comparison is then
            // true and the second is skipped, which lets the smart cast reach
            // savedCredentials.second. The comparison uses the secret as read from storage, not
            // the decrypted one.
            if (savedCredentials?.first != processedUserNo ||
                savedCredentials.second != password
            ) {
                needCredentialVerification = true
            }
        }

        // Stored before the request is made, with the padded number and the decrypted secret.
        userStorageService.setUserCredentials(user = processedUserNo, credential = decryptedPassword)

        showLoading()

        userManager.getUserCompleteInfo({
            // The !! throws if completeUserResponse is still null when this success callback runs.
            val user = userStorageService.completeUserResponse!!
            userStorageService.storeUser(user)
            userStorageService.storeUserDataForWidget(user)
            hideLoading()

            //user is logged in
            //show error prompt if needed before getting in

            if (needCredentialVerification && user.generalInfo.pinStatus != "2" && fingerprintUtils.isFingerprintSupported() && fingerprintUtils.isFingerprintLoginEnabled()) {
                // Both callbacks set properlyLogged before finishing, so onDestroy keeps the
                // session. The first saves the new pair for fingerprint login, and the second
                // unregisters the fingerprint.
                view?.showError(
                    localizationUtils.get(R.string.alert_title_attention),
                    localizationUtils.get(R.string.alert_update_credentials_fingerprint),
                    {
                        properlyLogged = true
                        fingerprintUtils.storeCredentials(processedUserNo, password)
                        view?.navigateToIberiaPlusProfile()
                        view?.finish()
                    },
                    {
                        properlyLogged = true
                        fingerprintUtils.unregisterFingerprint()
                        view?.navigateToIberiaPlusProfile()
                        view?.finish()
                    }
                )
            } else {
                properlyLogged = true
                view?.navigateToIberiaPlusProfile()
                view?.finish()
            }
        }, { error ->
            hideLoading()
            // properlyLogged stays false on failure, so closing the screen afterwards logs the
            // user out.
            view?.showError(
                HttpClientErrorPrinter(
                    localizationUtils,
                    networkUtils
                ).printError(error)
            )
        })


    }

    fun onGoBack() {

        // Going back always logs out, whatever properlyLogged holds.
        userStorageService.logout()

        view?.finish()

    }

    override fun hasRequiredState(): Boolean {
        return true
    }

    fun onDestroy() {

        if (!properlyLogged) {
            userStorageService.logout()
        }
    }

}
