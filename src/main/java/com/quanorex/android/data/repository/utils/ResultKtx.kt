package com.quanorex.android.data.repository.utils

import com.quanorex.android.data.repository.error.RepositoryErrorHandler
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only Exception is caught, so Errors and cancellation propagate; other caught exceptions come
 * back through handler instead of being rethrown.
 */
suspend inline fun <T> asResult(
    handler: (Throwable) -> Exception = RepositoryErrorHandler::handle,
    block: suspend () -> T,
): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(handler(e))
}
