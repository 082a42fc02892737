/*
 * Handles the inbox-confirmation screen's login button by asking the attached view, if there is
 * one, to go back.
 */
package com.quanorex.user.check_your_inbox.logic

import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxController
import javax.inject.Inject

class CheckYourInboxPresenter @Inject constructor() :
    BasePresenter<CheckYourInboxController>() {

    fun onLoginButtonClicked() {
        view?.goBack()
    }

    override fun hasRequiredState() = true
}
