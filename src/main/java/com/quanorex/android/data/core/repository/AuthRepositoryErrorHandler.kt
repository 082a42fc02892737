/*
 * Turns exceptions from authentication calls into domain auth errors. Remote network exceptions
 * are sorted by their server error code, and every other throwable goes to the shared
 * RepositoryErrorHandler.
 */
package com.quanorex.android.data.core.repository

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.AuthError.ExpiredPassword
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.AuthError.InvalidCredential
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.AuthError.Unauthorized
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.AuthError.Unknown
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.AuthError.UserBlocked
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.AuthError.UserDuplicated
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.LockedType
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError

object AuthRepositoryErrorHandler : ErrorHandler<IberiaError> {
    override fun handle(e: Throwable): IberiaError = when (e) {
        is RemoteDataSourceException.Network -> {
            // Only the codes listed below are recognised; any other code becomes Unknown, carrying
            // the server's description so the caller still gets the message.
            when (e.errorCode) {
                "SF_00004",
                "LGM_UL_0009" -> Unauthorized
                "LGM_UL_0001" -> InvalidCredential
                "LGM_UL_0002" -> UserDuplicated
                "LGM_UL_0004", "LGM_UL_0005", "LGM_UL_0006" -> {
                    // For the three lock codes, the lock type depends on the description. Only the
                    // exact text "invalid_grant_BT" gives BT; any other description gives BP.
                    if (e.errorDescription == "invalid_grant_BT") UserBlocked(LockedType.BT)
                    else UserBlocked(LockedType.BP)
                }
                "LGM_UL_0007" -> ExpiredPassword
                else -> Unknown(e.errorDescription)
            }
        }
        else -> RepositoryErrorHandler.handle(e)
    }
}
