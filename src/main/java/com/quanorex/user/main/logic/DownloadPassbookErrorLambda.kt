/*
 * Puts the attached view into its error state; does nothing while view is null.
 */
package com.quanorex.user.main.logic

private suspend fun ProfileMainPresenter.downloadPassbookError() {
  view?.showError()
}
