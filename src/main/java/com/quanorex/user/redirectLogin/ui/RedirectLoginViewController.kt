/*
 * Lists what the redirect login screen must offer: moving to register, completion or blocked-user
 * screens, opening a social sign-in URL, and finishing with a result for the caller.
 */
package com.quanorex.user.redirectLogin.ui

import android.content.Intent
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.user.common.ui.UserBaseViewController

interface RedirectLoginViewController : UserBaseViewController {
    fun navigateToRegister()
    fun navigateToUpgradeToIBPlus()
    fun navigateToRegisterComplete(
        enrollmentActivityResultType: String,
        socialMediatype: String?
    )
    fun navigateToBlockedUser(errorType: UserLockedError.TYPE)
    fun navigateToRegisterWithRRSS(authorizationUrl: String)
    fun setLoginResult(result: Int, intent: Intent)
}
