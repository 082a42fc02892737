/*
 * Adapts an expirable callback for ancillaries responses to a coroutine continuation. It reuses
 * the base listener's handling and adds a separate path for session expiry.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.common.connect.ConnectorError
import com.quanorex.android.common.connect.ConnectorErrorType
import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ExpirableConnectionListener(
  private val continuation: Continuation<GetAncillariesResponse>,
  onGenericError: (HttpClientError) -> Unit
) : BaseServiceConnectionListener<GetAncillariesResponse, HttpClientError>(
  continuation,
  onGenericError
), ExpirableListener {

  /**
   * Expiry resumes with SessionExpired rather than taking the generic error path, so a caller
   * catching ConnectorError can tell the two failures apart.
   */
  override fun onExpired(error: HttpClientError) {
    continuation.resumeWithException(
      ConnectorError(
        ConnectorErrorType.SessionExpired
      )
    )
  }
}
