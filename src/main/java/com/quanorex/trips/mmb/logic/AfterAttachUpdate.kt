/*
 * After the presenter attaches, this hook only redraws through updateView.
 */
package com.quanorex.trips.mmb.logic

internal suspend fun MMBPresenter.afterAttachUpdate() {
    updateView()
}
