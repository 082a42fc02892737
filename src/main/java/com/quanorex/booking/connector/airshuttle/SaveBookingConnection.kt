/*
 * Looks up an order by locator and surname through the air shuttle manager and stores the result
 * in the booking search cache. The callback-based lookup is wrapped in suspendCoroutine, so
 * connect suspends until the listener resumes the continuation. When the error callback fires,
 * connect throws a generic ConnectorError and never reaches the cache save.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.android.common.connect.ConnectorError
import com.quanorex.android.common.connect.ConnectorErrorType
import com.quanorex.booking.connector.airshuttle.listener.RetrieveOrderConnectionListener
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SaveBookingConnection @Inject constructor(
  private val completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
  private val airShuttleManager: AirShuttleManager
) {

  suspend fun connect(locator: String, surname: String) {
    val response = retrieveOrder(locator, surname)
    val search = CompleteSavedBookingSearch(locator, surname, response, false)
    // This runs only after retrieveOrder has returned a response, so only successful lookups are
    // cached.
    completeBookingSearchCacheManager.save(search)
  }

  private suspend fun retrieveOrder(locator: String, surname: String): RetrieveOrderResponse =
    suspendCoroutine { continuation ->
      airShuttleManager.retrieveOrder(
        locator,
        surname,
        RetrieveOrderConnectionListener(continuation) { _ ->
          continuation.resumeWithException(
            ConnectorError(ConnectorErrorType.GenericError)
          )
        }
      )
    }
}
