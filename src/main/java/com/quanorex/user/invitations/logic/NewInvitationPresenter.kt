/*
 * Backs a form for inviting a new user. It keeps the typed first name, family name and email in a
 * state object and rebuilds the view model after every change. On submit it validates that state
 * and either sends the request through the user manager or flags the invalid fields. afterAttach
 * must run first because it creates the state, and validation marks appear only after the first
 * submit attempt.
 */
package com.quanorex.user.invitations.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.invitations.logic.presenterStates.NewInvitationPresenterState
import com.quanorex.user.invitations.logic.validators.NewInvitationValidator
import com.quanorex.user.invitations.logic.viewmodel.NewInvitationViewModelBuilder
import com.quanorex.user.invitations.net.listeners.SendInvitationListener
import com.quanorex.user.invitations.net.requests.builders.SendInvitationRequestBuilder
import com.quanorex.user.invitations.ui.NewInvitationViewController
import javax.inject.Inject

class NewInvitationPresenter
@Inject constructor(
    private val mUserManager: UserManager,
    private val mViewModelBuilder: NewInvitationViewModelBuilder,
    private val mSendInvitationRequestBuilder: SendInvitationRequestBuilder,
    private val mValidator: NewInvitationValidator,
    private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<NewInvitationViewController>(), SendInvitationListener {

    // Created in afterAttach, so calling onFieldUpdated or onNewInvitationClicked before attach
    // throws UninitializedPropertyAccessException.
    lateinit var mPresenterState: NewInvitationPresenterState

    override fun afterAttach() {
        // Each attach starts from a new, non-dirty state, so a reattached view shows empty fields
        // and no error marks.
        mPresenterState = NewInvitationPresenterState()
        iBAnalyticsManager.sendViewEvent("nueva invitacion")
        updateView()
    }

    override fun onSendInvitationSuccess(response: Void?) {
        hideLoading()
        view?.onSendInvitationSuccess()
    }

    override fun onSendInvitationError(error: DefaultErrorResponse?) {
        hideLoading()
        // Every failure, whatever the error body says, is shown as an already-sent invitation for
        // the email currently held in the state.
        view?.onAlreadyInvitationSentError(mPresenterState.email)
    }

    fun onFieldUpdated(id: NewInvitationViewController.Id, value: String) {
        when (id) {
            NewInvitationViewController.Id.FIRST_NAME -> mPresenterState.firstName = value
            NewInvitationViewController.Id.FAMILY_NAME -> mPresenterState.familyName = value
            NewInvitationViewController.Id.EMAIL -> mPresenterState.email = value
        }
        // Once the form is dirty, this render also re-validates, so an error mark clears as soon
        // as the user corrects that field.
        updateView()
    }

    fun onNewInvitationClicked() {
        showLoading()
        // Set before validating, so from now on updateView always passes validation results to the
        // view model builder.
        mPresenterState.isDirty = true
        val validationResult = mValidator.validate(mPresenterState)
        if (validationResult.isValid) {
            // Loading stays visible until onSendInvitationSuccess or onSendInvitationError hides
            // it.
            mUserManager.sendInvitation(mSendInvitationRequestBuilder.build(mPresenterState), this)
        } else {
            updateView()
            view?.showInvalidFieldsAlert()
            // No request is sent in this branch, so loading is hidden here instead.
            hideLoading()
        }
    }

    private fun updateView() {
        if (mPresenterState.isDirty) {
            view?.update(mViewModelBuilder.build(
                    mPresenterState,
                    mValidator.validate(mPresenterState)
            ))
        } else {
            view?.update(mViewModelBuilder.build(mPresenterState))
        }
    }

    override fun hasRequiredState(): Boolean = true
}
