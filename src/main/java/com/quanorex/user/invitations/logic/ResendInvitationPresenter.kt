/*
 * Drives a screen that resends an existing invitation. It holds the target email in a state
 * object, asks the user manager to resend it, and reports success to the view. afterAttach
 * replaces the state with an empty one, so setEmail must be called after attach or its email is
 * lost.
 */
package com.quanorex.user.invitations.logic

import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.invitations.logic.presenterStates.ResendInvitationPresenterState
import com.quanorex.user.invitations.logic.viewmodel.ResendInvitationViewModelBuilder
import com.quanorex.user.invitations.net.listeners.ResendInvitationListener
import com.quanorex.user.invitations.net.requests.builders.ResendInvitationRequestBuilder
import com.quanorex.user.invitations.ui.ResendInvitationController
import javax.inject.Inject

class ResendInvitationPresenter
@Inject constructor(private val mUserManager: UserManager,
                                      private val mViewModelBuilder: ResendInvitationViewModelBuilder,
                                      private val mResendInvitationRequestBuilder: ResendInvitationRequestBuilder
) : BasePresenter<ResendInvitationController>(), ResendInvitationListener {

    // Created in afterAttach, so a resend click before attach throws.
    private lateinit var mResendInvitationPresenterState: ResendInvitationPresenterState

    override fun afterAttach() {
        super.afterAttach()
        mResendInvitationPresenterState = ResendInvitationPresenterState()
        view?.initButtons(mViewModelBuilder.build())
    }

    // A null email leaves the current state untouched, while a non-null one replaces the whole
    // state.
    fun setEmail(email: String?){
        email?.let {
            mResendInvitationPresenterState = ResendInvitationPresenterState(email)
        }
    }
    fun onResendButtonClicked() {
        showLoading()
        // The loading shown above is hidden by onResendInvitationSuccess.
        mUserManager.resendInvitation(mResendInvitationRequestBuilder.build(mResendInvitationPresenterState),this)
    }

    fun onGoToPersonalAreaButtonClicked() {
        // Hides loading before navigating, in case a resend is still showing it.
        hideLoading()
        view?.onGoToPersonalArea()
    }

    override fun onResendInvitationSuccess(response: Void?) {
        hideLoading()
        view?.onResendInvitationSuccess()
    }

    override fun hasRequiredState(): Boolean  = true
}
