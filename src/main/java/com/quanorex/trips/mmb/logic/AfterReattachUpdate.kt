/*
 * After a reattach, this hook likewise just redraws through updateView.
 */
package com.quanorex.trips.mmb.logic

internal suspend fun MMBPresenter.afterReattachUpdate() {
    updateView()
}
