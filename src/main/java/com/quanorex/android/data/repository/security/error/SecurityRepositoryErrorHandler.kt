/*
 * Translates errors from the security data source into domain errors: only the Timatic data-source
 * exception gets its own mapping, to the common security Timatic error, and every other throwable
 * is passed to the shared repository error handler.
 */
package com.quanorex.android.data.repository.security.error

import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.data.datasource.security.error.SecurityRemoteDataSourceException
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError

object SecurityRepositoryErrorHandler : ErrorHandler<IberiaError> {
    override fun handle(e: Throwable): IberiaError =
        when (e) {
            is SecurityRemoteDataSourceException.TimaticError -> IberiaCommonError.SecurityError.TimaticError
            else -> RepositoryErrorHandler.handle(e)
        }
}
