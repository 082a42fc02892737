/*
 * Turns failures from the voluntary refund data path into domain errors: network failures with one
 * of three backend codes become an accepted-refund error, other network failures become an unknown
 * common error, and every other throwable goes to the shared repository handler.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.repository

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundError
import javax.inject.Inject

public class VoluntaryRefundRepositoryErrorHandler @Inject constructor() : ErrorHandler<IberiaError> {
    public override fun handle(e: Throwable): IberiaError {
        // Network failures never reach the shared handler.
        return if (e is RemoteDataSourceException.Network) {
            // These backend codes mean the refund was already accepted
            when (e.errorCode) {
                "HAL_SSE_ORM_0039",
                "SSE_MMB_1013",
                "SSE_MMB_1015" -> VoluntaryRefundError.AcceptedError
                else -> IberiaCommonError.CommonError.Unknown
            }
        } else RepositoryErrorHandler.handle(e)
    }
}
