/*
 * Base for use cases that receive service callbacks and forward errors, maintenance mode,
 * locked-user and expired-password events, and loading state to the attached view controller.
 * While viewController is null, all of these calls do nothing.
 */
package com.quanorex.core.useCases

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.ui.base.BaseViewController
import rx.functions.Action0

abstract class BaseUseCase<V : BaseViewController> : BaseServiceListener {

    /**
     * Optional callback that subclasses fire through dispatchAfterFinish; if it is unset, nothing
     * runs.
     */
    var afterFinishedListener: Action0? = null

    var viewController: V? = null
        protected set

    protected fun dispatchAfterFinish() {
        afterFinishedListener?.call()
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        viewController?.showError(error)
    }

    override fun onServicesInMaintenanceMode() {
        viewController?.showServicesInMaintenanceModeDialog()
    }

    override fun onLockedUserException() {
        viewController?.showLockedUserErrorAndNavigateToHome()
    }

    override fun onPasswordExpiredException() {
        viewController?.showPasswordRecovery()
    }

    protected fun showLoading() {
        viewController?.showLoading()
    }

    protected fun hideLoading() {
        viewController?.hideLoading()
    }

}
