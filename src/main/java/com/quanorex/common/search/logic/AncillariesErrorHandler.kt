/*
 * Error callback that ignores the HttpClientError and still asks the presenter for the check-in
 * info model.
 */
package com.quanorex.common.search.logic

import com.quanorex.android.data.HttpClientError

private class AncillariesErrorHandler(
    private val presenter: TripSearchPresenter
) : (HttpClientError) -> Unit {

    override fun invoke(error: HttpClientError) {
        presenter.getCheckInInfoModel()
    }
}
