/*
 * Gives fragment presenters a view lifecycle. Attach or reattach stores the view, checks the
 * subclass's required state and only then runs the matching hook, while detach clears the view and
 * runs afterDetach. The loading and error helpers forward to the view only while one is attached.
 */
package com.quanorex.core.presenters

import com.quanorex.core.ui.base.BaseFragmentViewController
import com.quanorex.core.utils.BadPresenterStateException
import timber.log.Timber

abstract class BaseFragmentPresenter<V : BaseFragmentViewController> {
    protected var view: V? = null

    /**
     * The view is kept even when the state check fails, though afterAttach is then skipped.
     */
    fun onAttach(baseFragmentViewController: V) {
        view = baseFragmentViewController
        if (checkPresenterState()) return
        afterAttach()
    }

    /**
     * Returns true when required state is missing, meaning the caller must stop; it only logs and
     * does not tell the view.
     */
    private fun checkPresenterState(): Boolean {
        if (!hasRequiredState()) {
            val cause = notRequiredStateCause
            val throwable = BadPresenterStateException(cause)
            Timber.wtf(
                throwable,
                "%s -> onAttach does not have the required info",
                javaClass.name
            )
            return true
        }
        return false
    }

    fun onReattach(baseFragmentViewController: V) {
        view = baseFragmentViewController
        if (checkPresenterState()) return
        afterReattach()
    }

    protected fun showLoading() {
        if (view != null) view!!.showLoading()
    }

    protected fun showLoading(message: String) {
        if (view != null) view!!.showLoading(message)
    }

    protected fun hideLoading() {
        if (view != null) view!!.hideLoading()
    }

    protected fun showError() {
        if (view != null) view!!.showError()
    }

    protected fun hideError() {
        if (view != null) view!!.hideError()
    }

    protected abstract fun hasRequiredState(): Boolean

    protected val notRequiredStateCause: String?
        protected get() = null

    fun onDetach() {
        // Clearing the view turns the helper calls into no-ops.
        view = null
        afterDetach()
    }

    protected open fun afterAttach() {
        // Implemented where it will be necessary
    }

    protected open fun afterReattach() {
        // Implemented where it will be necessary
    }

    protected open fun afterDetach() {
        // Implemented where it will be necessary
    }
}
