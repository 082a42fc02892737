/*
 * Bridges callback-based service listeners to coroutines by resuming a stored Continuation with a
 * ConnectorError for each account or service state shared by all services.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

open class BaseServiceConnectionListener<D, T>(
    private val continuation: Continuation<D>,
    private val genericError: (error: HttpClientError) -> Unit
) : BaseServiceListener {
    /**
     * Passes the error to the creator's callback and does not resume the continuation itself.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        genericError.invoke(error)
    }

    /**
     * Locked user, expired password and maintenance each map to their own ConnectorErrorType, so
     * callers can tell them apart by type.
     */
    override fun onLockedUserException() {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.LockedUser))
    }

    override fun onPasswordExpiredException() {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.PasswordExpired))
    }

    override fun onServicesInMaintenanceMode() {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.ServicesInMaintenanceMode))
    }
}
