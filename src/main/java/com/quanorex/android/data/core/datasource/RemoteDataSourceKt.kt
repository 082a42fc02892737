/*
 * Extension helpers that let RemoteDataSource implementations run a remote call and rethrow any
 * exception as mapped by an ErrorHandler. tryPerformEmptyResponse builds on tryPerform for calls
 * that return a raw Retrofit Response.
 */
@file:JvmName("RemoteDataSourceKt")

package com.quanorex.android.data.core.datasource

import com.quanorex.android.domain.core.error.ErrorHandler
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs [block], rethrowing any exception as mapped by [errorHandler].
 */
inline fun <T> RemoteDataSource.tryPerform(
    errorHandler: ErrorHandler<Exception>,
    block: () -> T
): T {
    return try {
        block()
    } catch (e: Exception) {
        throw errorHandler.handle(e)
    }
}

fun <T> RemoteDataSource.tryPerformEmptyResponse(
    errorHandler: ErrorHandler<Exception>,
    block: () -> Response<T>
): T? {
    return tryPerform(errorHandler) {
        val response = block()
        // A 2xx reply yields its body, which may be null when the reply is empty. Any other status
        // becomes HttpException, which the enclosing tryPerform passes to the error handler.
        if (response.isSuccessful) {
            response.body()
        } else {
            throw HttpException(response)
        }
    }
}
