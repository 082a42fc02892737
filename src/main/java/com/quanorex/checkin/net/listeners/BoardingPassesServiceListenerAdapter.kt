/*
 * Forwards BaseServiceListener callbacks to a GetBoardingPassesListener. Locked-user and
 * maintenance callbacks pass straight through, and any generic HTTP error becomes a boarding-pass
 * failure.
 */
package com.quanorex.checkin.net.listeners

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

class BoardingPassesServiceListenerAdapter(
        private val listener: GetBoardingPassesListener
) : BaseServiceListener {

    /**
     * No-op: an expired password is not reported to the wrapped listener.
     */
    override fun onPasswordExpiredException() {}

    override fun <T : HttpClientError> onGenericError(error: T) {
        // The error's details are dropped, so the caller only receives DefaultErrorResponse.EMPTY.
        listener.onGetBoardingPassesFailure(DefaultErrorResponse.EMPTY)
    }

    override fun onLockedUserException() {
        listener.onLockedUserException()
    }

    override fun onServicesInMaintenanceMode() {
        listener.onServicesInMaintenanceMode()
    }
}
