/*
 * Turns a Throwable from member calls into an IberiaError. Network exceptions are matched on their
 * error code to specific MembersError cases, and any other throwable is delegated to
 * RepositoryErrorHandler.
 */
package com.quanorex.android.data.repository.member

import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.entities.error.IberiaError

object MembersRepositoryErrorHandler : ErrorHandler<IberiaError> {
    override fun handle(e: Throwable): IberiaError = when (e) {
        is RemoteDataSourceException.Network -> when (e.errorCode) {
            "AGL_00001" -> IberiaError.MembersError.InvalidFields
            "AGL_00008" -> IberiaError.MembersError.InvalidCode
            "PRLM_MBM_9001" -> IberiaError.MembersError.InvalidUser
            else -> IberiaError.MembersError.Unknown
        }

        else -> RepositoryErrorHandler.handle(e)
    }
}
