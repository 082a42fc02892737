@file:JvmName("RemoteDataSourceKt")

package com.quanorex.android.data.datasource

import com.quanorex.android.domain.core.error.ErrorHandler

// Runs the block, rethrowing any exception as mapped by the error handler.
inline fun <T> RemoteDataSource.tryPerform(
    errorHandler: ErrorHandler<Exception>,
    block: () -> T
): T =
    try {
        // Being inline, the block may call suspend functions when the caller suspends.
        block()
    } catch (exception: Exception) {
        throw errorHandler.handle(exception)
    }
