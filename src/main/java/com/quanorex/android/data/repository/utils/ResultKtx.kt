package com.quanorex.android.data.repository.utils

import com.quanorex.android.data.repository.error.RepositoryErrorHandler

/**
 * Only Exception is caught, so Errors propagate; caught exceptions come back through handler
 * instead of being rethrown.
 */
suspend inline fun <T> asResult(
    handler: (Throwable) -> Exception = RepositoryErrorHandler::handle,
    block: suspend () -> T,
): Result<T> = try {
    Result.success(block())
} catch (e: Exception) {
    Result.failure(handler(e))
}
