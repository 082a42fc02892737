/*
 * Adds the check-in session expiry case to the base listener, resuming the suspended call with a
 * SessionExpired ConnectorError; the check-in listeners extend it to inherit that and the shared
 * error mapping.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.CheckinServiceListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

open class CkeckinServiceConnectionListener<D, T>(
    private val continuation: Continuation<D>,
    onGenericError: (error: HttpClientError) -> Unit
) : BaseServiceConnectionListener<D, T>(continuation, onGenericError),
    CheckinServiceListener {

    override fun onCheckinExpired() {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.SessionExpired))
    }
}
