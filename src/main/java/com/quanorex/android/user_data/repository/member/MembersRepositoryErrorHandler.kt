/*
 * Translates member-lookup failures into IberiaCommonError.MembersError cases, checking the
 * members data-source exception first, then network error codes, and leaving any other throwable
 * to RepositoryErrorHandler.
 */
package com.quanorex.android.user_data.repository.member

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.user_data.datasource.member.error.MembersDataSourceException

object MembersRepositoryErrorHandler : ErrorHandler<IberiaError> {

    override fun handle(e: Throwable): IberiaError = when {
        e is MembersDataSourceException.InvalidUser -> IberiaCommonError.MembersError.InvalidUser
        // Both PRLM_MBM codes map to InvalidUser, the same result as a thrown InvalidUser; any
        // Network error with an unlisted code becomes Unknown instead of reaching the generic
        // handler.
        e is RemoteDataSourceException.Network -> when (e.errorCode) {
            "AGL_00001" -> IberiaCommonError.MembersError.InvalidFields
            "AGL_00008" -> IberiaCommonError.MembersError.InvalidCode
            "PRLM_MBM_9001" -> IberiaCommonError.MembersError.InvalidUser
            "PRLM_MBM_9008" -> IberiaCommonError.MembersError.InvalidUser
            else -> IberiaCommonError.MembersError.Unknown
        }
        else -> RepositoryErrorHandler.handle(e)
    }

}
