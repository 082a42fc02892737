package com.quanorex.user.main.logic

/**
 * Hides the loading indicator, then shows the error state; both calls are skipped without a view.
 */
private suspend fun ProfileMainPresenter.frequentCompanionsError() {
  view?.hideLoading()
  view?.showError()
}
