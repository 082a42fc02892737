package com.quanorex.android.data.core.utils

import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only Exception subclasses other than CancellationException are caught and mapped by handler. Errors and cancellation propagate.
 */
suspend fun <T> asResult(
    handler: (Throwable) -> Exception = RepositoryErrorHandler::handle,
    block: suspend () -> T
): Result<T> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(handler(e))
    }
}
