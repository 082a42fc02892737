/*
 * Drives a security and login screen that shows the account e-mail and whether Google and Facebook
 * logins are linked. afterAttach seeds a mutable presenterState, which getStatusNetWorks refreshes
 * through two chained UserManager calls before pushing a built view model. navigateToNetWork takes
 * one of three paths: open the connect page for an unlinked network, unlink it when another way to
 * log in remains, or show a dialog whose accept logs the user out. afterAttach must run before any
 * method that reads presenterState.
 */
package com.quanorex.user.security_and_login.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.security_and_login.logic.viewModels.SecurityAndLoginViewModelBuilder
import com.quanorex.user.security_and_login.ui.SecurityAndLoginActivity
import com.quanorex.user.security_and_login.ui.SecurityAndLoginActivity.SocialNetWork
import com.quanorex.user.security_and_login.ui.SecurityAndLoginViewController
import javax.inject.Inject

class SecurityAndLoginPresenter @Inject constructor(
    private val userState: UserState,
    private val userManager: UserManager,
    private val securityAndLoginViewModelBuilder: SecurityAndLoginViewModelBuilder,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val localizationUtils: LocalizationUtils,
    private val userStorageService: UserStorageService
) : BasePresenter<SecurityAndLoginViewController>() {

    /**
     * lateinit, so any read before afterAttach throws UninitializedPropertyAccessException.
     */
    lateinit var presenterState: SecurityAndLoginPresenterState

    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.sendUserAreaView("seguridad inicio de sesion")
        // Both link flags start false until getStatusNetWorks reports the real status; the e-mail
        // prefers contact details, then the stored contact e-mail, then empty.
        presenterState = SecurityAndLoginPresenterState(
            email = userState.contactDetails?.email ?: userStorageService.completeUserResponse?.personalInfo?.contactEmail ?: "",
            connectGoogle = false,
            connectFacebook = false
        )
    }

    fun onResumeActivity() {
        getStatusNetWorks()
    }

    fun getStatusNetWorks() {
        showLoading()
        // The profile request starts only inside this success callback, so the view updates once,
        // with both results. Either failure shows an error and hides the single loading indicator.
        userManager.retrieveSocialNetworkStatus({
            // The !! throws if the callback delivers null.
            presenterState.connectFacebook = it!!.facebook
            presenterState.connectGoogle = it.google

            userManager.retrieveSecurityProfileData({
                // The order here differs from afterAttach: username first, then stored contact
                // e-mail, then contact details. A blank result means no e-mail credential when
                // deciding whether a network may be unlinked.
                presenterState.email = it?.username ?: userStorageService.completeUserResponse?.personalInfo?.contactEmail ?: userState.contactDetails?.email ?: ""
                updateView()
                hideLoading()
            },{
                showError()
                hideLoading()
            })
        },{
            showError()
            hideLoading()
        })
    }

    fun updateView() {
        view?.update(securityAndLoginViewModelBuilder.build(presenterState))
    }

    fun getcurrentEmail() = presenterState.email

    fun navigateToNetWork(network: SocialNetWork) {
        // For example, GOOGLE with connectGoogle false opens Environment.connectGoogle.
        if (NotExistNetworkAssociate(network)) {
            view?.run {
                navigateToConnectRRSS(when (network) {
                    SocialNetWork.GOOGLE -> Environment.connectGoogle
                    SocialNetWork.FACEBOOK -> Environment.connectFacebook
                })
            }
        }
        else {
            // For example, unlinking GOOGLE with email "" and connectFacebook true proceeds; with
            // email "" and connectFacebook false the dialog is shown instead.
            if (existOtherNetworkAssociateOrCredential(network)) {
                disconnectSocialNetworkStatus(network)
            }
            else {
                showErrorOnDisconnectLast(network)
            }
        }
    }

    /**
     * Returns true when the chosen network's flag is false; the Unit branches fall through to that
     * return.
     */
    private fun NotExistNetworkAssociate(network: SocialNetWork): Boolean {
        when (network) {
            SocialNetWork.GOOGLE -> if (presenterState.connectGoogle) return false else Unit
            SocialNetWork.FACEBOOK -> if (presenterState.connectFacebook) return false else Unit
        }
        return true
    }

    // The user keeps a way to log in if an e-mail credential exists or the other network is still connected
    private fun existOtherNetworkAssociateOrCredential(network: SocialNetWork): Boolean {
        // isNotBlank treats an e-mail of only whitespace as no credential.
        return (presenterState.email.isNotBlank()) || (when (network) {
            SocialNetWork.GOOGLE -> presenterState.connectFacebook
            SocialNetWork.FACEBOOK -> presenterState.connectGoogle
        })
    }

    private fun disconnectSocialNetworkStatus(network: SocialNetWork) {
        showLoading()
        // On success only the local flag is cleared and the view rebuilt; the status is not
        // fetched again.
        userManager.disconnectSocialNetworkStatus(when (network) {
            SocialNetWork.GOOGLE -> "google"
            SocialNetWork.FACEBOOK -> "facebook"
        },{
            when (network) {
                SocialNetWork.GOOGLE -> presenterState.connectGoogle = false
                SocialNetWork.FACEBOOK -> presenterState.connectFacebook = false
            }
            hideLoading()
            updateView()
        },{
            showError()
            hideLoading()
        })
    }

    private fun showErrorOnDisconnectLast(network: SecurityAndLoginActivity.SocialNetWork) {
        // The title's "{{rrss}}" placeholder is replaced by the localized network name.
        view?.showError(IberiaDialogViewModel((localizationUtils.get(R.string.label_disconnect_social_network)).replace("{{rrss}}" , when (network) {
            SecurityAndLoginActivity.SocialNetWork.GOOGLE -> localizationUtils.get(R.string.label_google)
            SecurityAndLoginActivity.SocialNetWork.FACEBOOK -> localizationUtils.get(R.string.label_facebook)
        }),
            localizationUtils.get(R.string.label_disconnect_social_network_description),
            localizationUtils.get(R.string.button_accept),
            localizationUtils.get(R.string.button_cancel),
            { it.dismiss(); userStorageService.logout(); hideLoading(); view?.navigateToMain() },
            { it.dismiss() },
            false
        ))
    }

    /**
     * Always reports that the required state is present.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

}
