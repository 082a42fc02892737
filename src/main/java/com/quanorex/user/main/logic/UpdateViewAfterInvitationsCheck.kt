package com.quanorex.user.main.logic

/**
 * Delegates straight to updateView, adding no logic of its own.
 */
private suspend fun ProfileMainPresenter.updateViewAfterInvitationsCheck() {
  updateView()
}
