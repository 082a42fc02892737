/*
 * Turns auth failures into IberiaError values: remote network failures are sorted by their error
 * code, and any other throwable goes to RepositoryErrorHandler.
 */
package com.quanorex.android.data.repository.login

import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.entities.error.IberiaError

object AuthRepositoryErrorHandler : ErrorHandler<IberiaError> {
    override fun handle(e: Throwable): IberiaError {
        return when (e) {
            is RemoteDataSourceException.Network -> {
                // Only the exact code LGM_UL_0001 becomes InvalidCredential, and any other network
                // error code gives AuthError.Unknown.
                when (e.errorCode) {
                    "LGM_UL_0001" -> IberiaError.AuthError.InvalidCredential
                    else -> IberiaError.AuthError.Unknown
                }
            }
            else -> RepositoryErrorHandler.handle(e)
        }
    }
}
