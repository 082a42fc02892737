/*
 * Contract the presenter uses to drive the unsubscribe screen: push a fresh view model or trigger
 * navigation.
 */
package com.quanorex.user.unsubscribe.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.unsubscribe.logic.viewModels.UnsubscribeViewModel

interface UnsubscribeViewController : BaseViewController {

    /**
     * Tells the presenter which leaving reason a radio tap came from.
     */
    enum class Id {
        NOTIFICATION, EMAIL, OTHERS, USELESS
    }

    fun update(viewModel: UnsubscribeViewModel)

    fun navigateToUserInfo()

    fun navigateToSubscriptions()

    fun navigateToBack()

    fun navigateToMyProfile()

    fun navigateToNewHomeWithClearData()
}
