/*
 * An ancillaries navigation failure shows the view's generic error, or nothing if detached.
 */
package com.quanorex.trips.mmb.logic

internal suspend fun MMBPresenter.navigateToAncillariesError() {
    view?.showError()
}
