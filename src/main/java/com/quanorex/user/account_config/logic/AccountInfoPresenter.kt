/*
 * Presenter for the account information screen. Its only behaviour is reporting a user-area view
 * to analytics after a view attaches, and it always reports that it has the state it needs.
 */
package com.quanorex.user.account_config.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.account_config.ui.AccountInfoViewController
import javax.inject.Inject

class AccountInfoPresenter @Inject constructor(
    private val analyticsManager: IBAnalyticsManager
) : BasePresenter<AccountInfoViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        analyticsManager.sendUserAreaView("informacion cuenta")
    }

    override fun hasRequiredState() = true

}
