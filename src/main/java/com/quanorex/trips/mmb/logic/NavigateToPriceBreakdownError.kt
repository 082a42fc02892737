/*
 * A price-breakdown navigation failure shows the generic error, or nothing if detached.
 */
package com.quanorex.trips.mmb.logic

internal suspend fun MMBPresenter.navigateToPriceBreakdownError() {
    view?.showError()
}
