/*
 * Maps failures from the VIP lounges data source to domain errors. The two data-source exception
 * cases get their own errors, and everything else goes to the shared repository handler.
 */
package com.quanorex.android.data.mmb.viplounges.repository.error

import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.data.mmb.viplounges.datasource.error.VipLoungesDataSourceException
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError

internal object VipLoungesRepositoryErrorHandler : ErrorHandler<IberiaError> {
    /**
     * Unknown from the data source becomes the common Unknown error, not a lounge-specific one.
     * Any other throwable is handled by RepositoryErrorHandler.
     */
    override fun handle(e: Throwable): IberiaError = when (e) {
        is VipLoungesDataSourceException.BadConditions -> IberiaCommonError.VipLoungesError.BadConditions
        is VipLoungesDataSourceException.Unknown -> IberiaCommonError.CommonError.Unknown
        else -> RepositoryErrorHandler.handle(e)
    }
}
