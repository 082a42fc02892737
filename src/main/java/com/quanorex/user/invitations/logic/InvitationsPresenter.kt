/*
 * Drives the invitations list screen. Each attach or reattach starts a fresh state and requests
 * invitations, with this presenter as the listener. A success callback appends its batch to the
 * state, copies the list into the shared UserState and refreshes the view. A no-results callback
 * copies the current list without adding anything. A failure hides loading and shows an error, and
 * it leaves UserState untouched.
 */
package com.quanorex.user.invitations.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.presenterStates.InvitationsPresenterState
import com.quanorex.user.invitations.logic.viewmodel.InvitationsViewModelBuilder
import com.quanorex.user.invitations.net.listeners.RetrieveInvitationsListener
import com.quanorex.user.invitations.net.requests.builders.RetrieveInvitationsRequestBuilder
import com.quanorex.user.invitations.ui.InvitationsViewController
import javax.inject.Inject

class InvitationsPresenter @Inject constructor(
    private val mUserManager: UserManager,
    private val userState: UserState,
    private val mViewModelBuilder: InvitationsViewModelBuilder,
    private val mRetrieveInvitationsRequestBuilder: RetrieveInvitationsRequestBuilder,
    private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<InvitationsViewController>(), RetrieveInvitationsListener {

    private lateinit var mPresenterState: InvitationsPresenterState

    /* ##### Listeners of Interactors & Managers ##################################################################### */
    override fun onRetrieveInvitationsSuccess(invitations: List<Invitation>) {
        // Concatenation builds a new list, so several success callbacks for one load accumulate.
        // For example, a batch of 3 followed by a batch of 2 leaves 5 invitations.
        mPresenterState.invitations = mPresenterState.invitations + invitations
        // Shares the same list with UserState, so other screens see what this screen has loaded so
        // far.
        userState.invitations = mPresenterState.invitations
        hideLoading()
        updateView()
    }

    override fun onRetrieveInvitationsFailed(errors: DefaultErrorResponse?) {
        hideLoading()
        getView()?.showError()
    }

    override fun onNoInvitationsFound() {
        // After the reset in getInvitations, this list is empty unless earlier success callbacks
        // of the same load have added to it.
        userState.invitations = mPresenterState.invitations
        hideLoading()
        updateView()
    }

    /* ##### Presenter lifecycle ##################################################################################### */
    override fun afterAttach() {
        super.afterAttach()

        iBAnalyticsManager.sendViewEvent("mis invitaciones")

        getInvitations()
    }

    override fun afterReattach() {
        // Starts from an empty list so that invitations from the previous load are not appended
        // twice.
        mPresenterState = InvitationsPresenterState()
        getInvitations()
    }

    override fun hasRequiredState(): Boolean {
        return true
    }

    /* ##### Own public API ########################################################################################## */
    private fun getInvitations() {
        // The state is reset before the request is sent, so any callback it triggers appends to a
        // fresh list.
        mPresenterState = InvitationsPresenterState()
        showLoading()
        // The view receives whatever retrieveInvitations returns, independently of the listener
        // callbacks that later fill the state.
        getView()?.showInvitations(mUserManager.retrieveInvitations(mRetrieveInvitationsRequestBuilder.build(), this))
    }

    fun onInvitationClicked(invitationIndex: Int) {
        // The index is a position in mPresenterState.invitations. An index outside the list's size
        // throws instead of being ignored.
        getView()?.onInvitationClicked(mPresenterState.invitations[invitationIndex])
    }

    fun onAddButtonClicked() {
        getView()?.onAddButtonClicked()
    }

    /* ##### Internal mechanics ###################################################################################### */
    private fun updateView() {
        getView()?.update(mViewModelBuilder.build(mPresenterState))
    }
}
