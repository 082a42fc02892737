/*
 * Navigation callbacks of the account settings screen; the presenter uses navigateToSubscriptions
 * after its data has loaded.
 */
package com.quanorex.user.account_config.ui

import com.quanorex.core.ui.base.BaseViewController

interface AccountConfigViewController: BaseViewController {
    fun navigateToAccountInfo()
    fun navigateToSecurityAndLogin()
    fun navigateToSubscriptions()
    fun navigateToUnsuscribe()
}
