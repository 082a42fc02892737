/*
 * Base for screen presenters that also act as service listeners and coroutine scopes. Attach and
 * reattach store the view and run the hook only when hasRequiredState passes; otherwise the view
 * is told that required data was not found. Coroutines launched from the presenter run on the IO
 * dispatcher under one job, and detach cancels that job's children. Service error callbacks map to
 * view actions such as hiding loading and showing an error, password recovery or a maintenance
 * dialog.
 */
package com.quanorex.core.presenters

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.services.exceptions.PasswordRecoveryError
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.utils.BadPresenterStateException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import timber.log.Timber

abstract class BasePresenter<V : BaseViewController> : BaseServiceListener, CoroutineScope {
    private val job: CompletableJob = Job()
    /**
     * Without another context, launched coroutines run on Dispatchers.IO as children of job, which
     * is what onDetach cancels.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO


    @JvmField var view: V? = null
    fun getView(): V? = view

    fun onAttach(baseViewController: V) {
        view = baseViewController
        if (checkPresenterState(baseViewController)) return
        afterAttach()
    }

    /**
     * Returns true when state is missing, so callers skip their hook; after logging, it notifies
     * the controller through onRequiredDataNotFound.
     */
    private fun checkPresenterState(baseViewController: V): Boolean {
        if (!hasRequiredState()) {
            Timber.wtf(
                BadPresenterStateException(""),
                "%s -> onAttach does not have the required info",
                javaClass.name
            )
            baseViewController.onRequiredDataNotFound()
            return true
        }
        return false
    }

    abstract fun hasRequiredState(): Boolean

    open fun afterAttach() {
        // Implemented where it will be necessary
    }

    fun onReattach(baseViewController: V) {
        view = baseViewController
        if (checkPresenterState(baseViewController)) return
        afterReattach()
    }

    protected open fun afterReattach() {
        // Implemented where it will be necessary
    }

    fun onDetach() {
        // Cancels the running coroutines but keeps the scope usable, so work launched after
        // onReattach runs. The view is not cleared here.
        job.cancelChildren()
        afterDetach()
    }

    fun afterDetach() {
    }

    override fun <T : HttpClientError> onGenericError(httpClientError: T) {
        if (httpClientError != null) {
            if (view != null) {
                view!!.hideLoading()
            }
            if (view != null) {
                view!!.showError(httpClientError)
            }
        }
    }

    /**
     * Loading is hidden before the view shows the locked-user error and navigates home.
     */
    override fun onLockedUserException() {
        hideLoading()
        if (view != null) {
            view!!.showLockedUserErrorAndNavigateToHome()
        }
    }

    override fun onPasswordExpiredException() {
        hideLoading()
        if (view != null) {
            view!!.showPasswordRecovery()
        }
    }

    override fun onServicesInMaintenanceMode() {
        if (view != null) {
            view!!.showServicesInMaintenanceModeDialog()
        }
    }

    /**
     * Public entry point that only delegates to the overridable sendAnalyticsImp.
     */
    fun sendAnalytics(firstLaunch: Boolean) {
        sendAnalyticsImp(firstLaunch)
    }

    protected open fun sendAnalyticsImp(firstLaunch: Boolean) {
        // Implemented where it will be necessary
    }

    fun showLoading() {
        if (view != null) view!!.showLoading()
    }

    protected fun showLoading(message: String) {
        if (view != null) view!!.showLoading(message)
    }

    fun hideLoading() {
        if (view != null) view!!.hideLoading()
    }

    fun showError() {
        if (view != null) view!!.showError()
    }

    fun hideError() {
        if (view != null) view!!.hideError()
    }

    protected fun hideKeyboard() {
        if (view != null) view!!.hideKeyboard()
    }

    fun finish() {
        if (view != null) view!!.finish()
    }

    /**
     * Only PasswordRecoveryError is handled here, by routing to password recovery and returning
     * true; false means the caller still has to deal with the error.
     */
    protected fun checkErrors(httpClientError: HttpClientError): Boolean {
        if (httpClientError is PasswordRecoveryError) {
            onPasswordExpiredException()
            return true
        }
        return false
    }

}
