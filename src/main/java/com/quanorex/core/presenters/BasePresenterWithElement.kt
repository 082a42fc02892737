package com.quanorex.core.presenters

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.ui.base.BaseViewController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import timber.log.Timber

abstract class BasePresenterWithElement<V : BaseViewController, I> : BaseServiceListener,
        CoroutineScope {
    private val job: CompletableJob = Job()
    open override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * The JVM name is changed so the generated getter does not clash with the explicit getView
     * below, which has the same signature.
     */
    @get:JvmName("getViewProperty")
    var view: V? = null
        protected set
    fun getView(): V? = view
    /**
     * Keeps the last element passed to attach or reattach, even when the state check failed;
     * detach leaves it set.
     */
    var element: I? = null
        protected set

    fun onAttach(baseActivityViewController: V?, element: I) {
        this.element = element
        view = baseActivityViewController
        if (!hasRequiredState(element)) {
            Timber.e("%s -> don't have the required state onAttatch navigating to start", javaClass.name)
            // When the state check fails, the controller must be non-null, or this throws
            // NullPointerException.
            baseActivityViewController!!.onRequiredDataNotFound()
            return
        }
        afterAttach(element)
    }

    protected abstract fun hasRequiredState(element: I): Boolean

    protected open fun afterAttach(element: I) {
        // Implemented where it will be necessary
    }

    /**
     * Same sequence as onAttach, ending in afterReattach instead.
     */
    fun onReattach(baseActivityViewController: V?, element: I) {
        this.element = element
        view = baseActivityViewController
        if (!hasRequiredState(element)) {
            Timber.e("%s -> don't have the required state onReAttach navigating to start", javaClass.name)
            baseActivityViewController!!.onRequiredDataNotFound()
            return
        }
        afterReattach(element)
    }

    open fun afterReattach(element: I) {
    }

    fun sendAnalytics() {
        sendAnalyticsImp()
    }

    fun onDetach() {
        // Detaching clears the view and cancels launched coroutines. The job itself stays active,
        // so coroutines can be launched again after reattaching.
        job.cancelChildren()
        view = null
        afterDetach()
    }

    protected open fun afterDetach() {
    }

    /**
     * Unlike BasePresenter, loading is not hidden here before the error is shown.
     */
    override fun <T : HttpClientError> onGenericError(httpClientError: T) {
        // These callbacks are ignored when no view is attached.
        view?.showError(httpClientError)
    }

    override fun onLockedUserException() {
        view?.showLockedUserErrorAndNavigateToHome()
    }

    override fun onPasswordExpiredException() {
        view?.showPasswordRecovery()
    }

    override fun onServicesInMaintenanceMode() {
        view?.showServicesInMaintenanceModeDialog()
    }

    protected open fun sendAnalyticsImp() {
        // Implemented where it will be necessary
    }

    protected fun showLoading() {
        if (view != null) view!!.showLoading()
    }

    fun hideLoading() {
        if (view != null) view!!.hideLoading()
    }

    protected fun showError() {
        if (view != null) view!!.showError()
    }

    protected fun hideError() {
        if (view != null) view!!.hideError()
    }

    protected fun hideKeyboard() {
        if (view != null) view!!.hideKeyboard()
    }

    protected fun finish() {
        if (view != null) view!!.finish()
    }
}
