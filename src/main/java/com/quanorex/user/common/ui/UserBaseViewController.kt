package com.quanorex.user.common.ui

import com.quanorex.core.ui.base.BaseViewController

/**
 * Base contract of the user (profile, login, register) screens. Adds to BaseViewController only
 * the navigation the user presenters call; the default body lets every screen keep it as it is.
 */
interface UserBaseViewController : BaseViewController {

    /**
     * After a logout: opens the login and closes this screen.
     */
    fun navigateToTabLogin() {
        navigateToLogin()
        finish()
    }
}
