/*
 * Declares what the presenter can ask this screen to do: render a view model, open other screens,
 * or open a social network's authorization URL.
 */
package com.quanorex.user.security_and_login.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.security_and_login.logic.viewModels.SecurityAndLoginViewModel

interface SecurityAndLoginViewController : BaseViewController {

    fun update(viewModel: SecurityAndLoginViewModel)

    fun navigateToSubscriptions()

    fun navigateToAccountInfo()

    fun navigateToUnsuscribe()

    fun navigateToChangePass()

    fun navigateToMain()

    fun navigateToConnectRRSS(authorizationUrl : String)
}
