/*
 * Drives the invitation details screen. setInvitation must run before afterAttach, because
 * mPresenterState is lateinit and reading it earlier throws. On attach the presenter logs a view
 * event, sets the toolbar title and pushes a view model built from the state. The cancel and
 * resend actions show loading and pass this presenter to UserManager as the listener. The matching
 * success callback then tells the view and hides loading.
 */
package com.quanorex.user.invitations.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.presenterStates.InvitationDetailsPresenterState
import com.quanorex.user.invitations.logic.viewmodel.InvitationDetailsViewModelBuilder
import com.quanorex.user.invitations.net.listeners.CancelInvitationListener
import com.quanorex.user.invitations.net.listeners.ResendInvitationListener
import com.quanorex.user.invitations.net.requests.builders.ResendInvitationRequestBuilder
import com.quanorex.user.invitations.ui.InvitationDetailsViewController
import javax.inject.Inject

class InvitationDetailsPresenter @Inject constructor(
    private val mUserManager: UserManager,
    private val mViewModelBuilder: InvitationDetailsViewModelBuilder,
    private val mResendInvitationRequestBuilder: ResendInvitationRequestBuilder,
    private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<InvitationDetailsViewController>(), CancelInvitationListener, ResendInvitationListener {

    private lateinit var mPresenterState: InvitationDetailsPresenterState

    /* ##### Listeners of Interactors & Managers ##################################################################### */
    override fun onCancelInvitationSuccess(response: Void?) {
        // The view is told of the result before the loading indicator is hidden.
        getView()?.onCancelInvitationSuccess()
        hideLoading()
    }

    override fun onResendInvitationSuccess(response: Void?) {
        getView()?.onResendInvitationSuccess()
        hideLoading()
    }

    /* ##### Presenter lifecycle ##################################################################################### */
    override fun afterAttach() {
        super.afterAttach()

        iBAnalyticsManager.sendViewEvent("detalle invitacion")

        val firstName = mPresenterState.firstName
        // When the state has no first name, the toolbar title is left unchanged.
        firstName?.let {
            getView()?.setToolbarTitle(it)
        }

        updateView()
    }

    override fun hasRequiredState(): Boolean {
        return true
    }

    /* ##### Own public API ########################################################################################## */
    fun setInvitation(invitation: Invitation?) {
        // Copies the invitation's fields into a new state. A null invitation yields a state whose
        // id, status, names, email and dates are all null.
        mPresenterState = InvitationDetailsPresenterState(
            false,
            invitation?.id,
            invitation?.status,
            invitation?.firstName,
            invitation?.familyName,
            invitation?.email,
            invitation?.date,
            invitation?.expireDate
        )
    }

    fun onCancelButtonClicked() {
        // Only forwards to the view. The actual cancel request waits for
        // onCancelAcceptButtonClicked.
        getView()?.onCancelButtonClicked()
    }

    fun onCancelAcceptButtonClicked() {
        showLoading()
        // The early return keeps loading visible until onCancelInvitationSuccess hides it. Without
        // an id, no request is made and loading is hidden at once.
        mPresenterState.id?.let {
            mUserManager.cancelInvitation(it, this)
            return
        }
        hideLoading()
    }

    fun onResendButtonClicked() {
        showLoading()
        // The builder can return null, for example when the state lacks what it needs. In that
        // case no request is sent and loading is hidden straight away.
        val retrieveProfileRequest = mResendInvitationRequestBuilder.build(mPresenterState)
        retrieveProfileRequest?.let {
            mUserManager.resendInvitation(it, this)
            return
        }
        hideLoading()
    }

    /* ##### Internal mechanics ###################################################################################### */
    private fun updateView() {
        getView()?.update(mViewModelBuilder.build(mPresenterState))
    }
}
