package com.quanorex.android.data.core.utils

import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler

/**
 * Only Exception subclasses are caught and mapped by handler. Errors propagate.
 */
suspend fun <T> asResult(
    handler: (Throwable) -> Exception = RepositoryErrorHandler::handle,
    block: suspend () -> T
): Result<T> {
    return try {
        Result.success(block())
    } catch (e: Exception) {
        Result.failure(handler(e))
    }
}
