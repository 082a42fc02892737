package com.quanorex.trips.onhold.logic

/**
 * Sends an attached view to the on-hold canceled screen; does nothing without a view.
 */
internal fun OnHoldPresenter.notifyOnHoldCanceled() {
    view?.run {
        navigateToOnHoldCanceled()
    }
}
