/*
 * Drives the forgotten-username screen. The presenter keeps the email and a dirty flag in a state
 * object and rebuilds a view model from that state after each change. A click sends a recovery
 * request through the user manager, with the presenter itself as the listener. The two callbacks
 * hide loading and pass the outcome to the attached view. afterAttach must run before setEmail or
 * onRecoverUserNameClicked, because both read the lateinit state.
 */
package com.quanorex.user.forgotten_username.logic

import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.forgotten_username.logic.view_model.ForgottenUsernameViewModelBuilder
import com.quanorex.user.forgotten_username.net.listeners.RecoverUserNameListener
import com.quanorex.user.forgotten_username.net.requests.RecoverUserNameRequest
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameController
import javax.inject.Inject

class ForgottenUsernamePresenter @Inject constructor(
        private val mUserManager: UserManager,
        private val viewModelBuilder: ForgottenUsernameViewModelBuilder
) : BasePresenter<ForgottenUsernameController>(), RecoverUserNameListener {

    //------------------------------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    //------------------------------------------------------------------------------------------------------------------
    lateinit var mPresenterState: ForgottenUsernamePresenterState

    //------------------------------------------------------------------------------------------------------------------
    // LIFE CYCLE
    //------------------------------------------------------------------------------------------------------------------
    override fun afterAttach() {
        super.afterAttach()

        // A new state is made on every attach, so email goes back to empty and isDirty to false;
        // nothing entered before a reattach is kept.
        mPresenterState = ForgottenUsernamePresenterState()

        updateView()
    }

    //------------------------------------------------------------------------------------------------------------------
    // 'RecoverUserNameListener' METHODS
    //------------------------------------------------------------------------------------------------------------------
    override fun onRecoverUserNameSuccess(data: Void?) {
        hideLoading()

        view?.onRecoverUserNameSuccess()
    }

    override fun onRecoverUserNameFailed(error: AGLErrorResponse?) {
        hideLoading()

        // A multiple-email error gets its own view callback and returns early, so showError is
        // skipped. A null error, or any other error, falls through to the generic showError.
        error?.let {
            if (it.isMultipleEmailError()) {
                view?.onMultipleEmailError()
                return
            }
        }

        view?.showError()
    }

    //------------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    //------------------------------------------------------------------------------------------------------------------
    fun setEmail(email: String?) {
        // A null email leaves the stored email as it was, but the view is still rebuilt from the
        // current state.
        email?.let {
            mPresenterState.email = it
        }

        updateView()
    }

    fun onRecoverUserNameClicked() {
        // The flag is set before the request so that the rebuilt email field shows as dirty;
        // nothing in this class sets it back to false.
        mPresenterState.isDirty = true
        // The request takes whatever email the state holds at click time; if setEmail never got a
        // non-null value, that is the default from the state class.
        mUserManager.recoverUserName(RecoverUserNameRequest(mPresenterState.email), this)

        updateView()
    }

    //------------------------------------------------------------------------------------------------------------------
    // PRIVATE METHODS
    //------------------------------------------------------------------------------------------------------------------
    private fun updateView() {
        view?.update(viewModelBuilder.build(mPresenterState))
    }

    fun onContactCenterButtonClicked(phone: String) {
        view?.onContactCenter(phone)
    }

    fun onFlightSearchButtonClicked() {
        view?.navigateToHome()
    }

    /**
     * Always returns true, so this presenter never reports that it lacks required state.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }
}
