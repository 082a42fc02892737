/*
 * Converts data-layer throwables into domain IberiaError values through one stateless handle call.
 * Each RemoteDataSourceException subtype maps either to a fixed error, or to a ServerErrorMessage
 * or OTP error built from the exception's fields. Any other throwable becomes Unknown.
 */
package com.quanorex.android.data.core.repository.error

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.ErrorModel
import com.quanorex.android.domain.core.error.IberiaError

/**
 * Declared as a singleton object, so one shared instance with no state serves every caller.
 */
object RepositoryErrorHandler : ErrorHandler<IberiaError> {

    /**
     * Branches are tried from top to bottom, and the first matching subtype gives the result.
     * Missing descriptions become empty reasons: for example, a Failure with a null reason yields
     * ServerErrorMessage(code, ""). Each nested Network error becomes an ErrorModel by the same
     * rule.
     */
    override fun handle(e: Throwable): IberiaError =
        when (e) {
            is RemoteDataSourceException.Parse ->
                IberiaCommonError.CommonError.UnexpectedServerResponse

            is RemoteDataSourceException.Maintenance ->
                IberiaCommonError.CommonError.Maintenance

            is RemoteDataSourceException.SessionExpired ->
                IberiaCommonError.CommonError.SessionExpired

            is RemoteDataSourceException.WaitingListError ->
                IberiaCommonError.WaitingListError

            is RemoteDataSourceException.Network ->
                IberiaCommonError.CommonError.ServerErrorMessage(
                    code = e.errorCode, reason = e.errorDescription ?: "",
                    errors = e.listErrors.map { errorRef ->
                        ErrorModel(
                            code = errorRef.errorCode,
                            reason = errorRef.errorDescription ?: ""
                        )
                    }
                )

            is RemoteDataSourceException.Failure ->
                IberiaCommonError.CommonError.ServerErrorMessage(
                    code = e.code, reason = e.reason ?: ""
                )

            is RemoteDataSourceException.SecurityOtpRequired ->
                IberiaCommonError.CommonError.SecurityOtpRequired(
                    id = e.id,
                    msg = e.messageToShow,
                    otpData = IberiaCommonError.CommonError.SecurityOtpRequired.OtpData(
                        sessionCode = e.otpData.sessionCode,
                        email = e.otpData.email
                    )
                )
            is RemoteDataSourceException.SecurityOtpError ->
                IberiaCommonError.CommonError.SecurityOtpError(msg = e.messageToShow)
            else ->
                IberiaCommonError.CommonError.Unknown
        }
}
