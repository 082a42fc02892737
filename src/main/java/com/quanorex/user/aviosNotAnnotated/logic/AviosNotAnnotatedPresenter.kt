/*
 * Loads the user's not-annotated Avios entries through UserManager whenever a view attaches,
 * passing this presenter as the listener, and shows them. Each load first replaces the presenter
 * state. The success callback adds results into that state, and the view model builder turns the
 * state into what the view displays.
 */
package com.quanorex.user.aviosNotAnnotated.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.AviosNotAnnotatedPresenterState
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedViewModelBuilder
import com.quanorex.user.aviosNotAnnotated.net.listeners.RetrieveAviosNotAnnotatedListener
import com.quanorex.user.aviosNotAnnotated.net.requests.builders.RetrieveAviosNotAnnotatedRequestBuilder
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedViewController
import javax.inject.Inject

class AviosNotAnnotatedPresenter @Inject constructor(private val mUserManager: UserManager,
                                                      private val mViewModelBuilder: AviosNotAnnotatedViewModelBuilder,
                                                      private val ibAnalyticsManager: IBAnalyticsManager,
                                                      private val mRetrieveAviosNotAnnotatedRequestBuilder: RetrieveAviosNotAnnotatedRequestBuilder) :
        BasePresenter<AviosNotAnnotatedViewController>(), RetrieveAviosNotAnnotatedListener{

    /**
     * Each load creates this state anew, so callbacks and clicks need a load to have started
     * first; otherwise the lateinit read throws.
     */
    private lateinit var mPresenterState: AviosNotAnnotatedPresenterState

    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        super.afterAttach()
        getAviosNotAnnotated()

        ibAnalyticsManager.sendViewEvent("listado avios no anotados")
    }

    /**
     * Reloads exactly as afterAttach does, but sends no view event.
     */
    override fun afterReattach() {
        mPresenterState = AviosNotAnnotatedPresenterState()
        getAviosNotAnnotated()
    }

    override fun onRetrieveAviosNotAnnotatedSuccess(aviosNotAnnotated: List<AviosNotAnnotated>) {
        // Results are appended, not replaced. With 2 held and 3 received, 1 of them ACCEPTED, the
        // list holds 5, the sent count grows by 3 and the accepted count grows by 1.
        mPresenterState.aviosNotAnnotated = mPresenterState.aviosNotAnnotated + aviosNotAnnotated
        mPresenterState.sentAviosNotAnnotated = mPresenterState.sentAviosNotAnnotated + aviosNotAnnotated.size
        mPresenterState.acceptedAviosNotAnnotated = mPresenterState.acceptedAviosNotAnnotated + aviosNotAnnotated.count {
            it.status == AviosNotAnnotated.Status.ACCEPTED
        }
        hideLoading()
        updateView()
    }

    /**
     * No view model is pushed on failure; only the loading indicator and the error are handled.
     */
    override fun onRetrieveAviosNotAnnotatedFailed(errors: DefaultErrorResponse?) {
        hideLoading()
        view?.showError()
    }

    /**
     * Pushes the state unchanged since the load reset it, so the view model is built from that
     * fresh state.
     */
    override fun onNoAviosNotAnnotatedFound() {
        hideLoading()
        updateView()
    }

    private fun getAviosNotAnnotated() {
        mPresenterState = AviosNotAnnotatedPresenterState()
        showLoading()
        // The request is only built and sent while a view is attached
        view?.showAviosNotAnnotated(mUserManager.retrieveAviosNotAnnotated(mRetrieveAviosNotAnnotatedRequestBuilder.build(), this))
    }

    fun onAviosNotAnnotatedClicked(position: Int) {
        // position must lie within the accumulated list, or the lookup throws
        // IndexOutOfBoundsException.
        view?.onAviosNotAnnotatedClicked(mPresenterState.aviosNotAnnotated[position] )
    }

    fun onAddButtonClicked() {
        view?.onAddButtonClicked()
    }

    private fun updateView() {
        view?.update(mViewModelBuilder.build(mPresenterState))
    }
}
