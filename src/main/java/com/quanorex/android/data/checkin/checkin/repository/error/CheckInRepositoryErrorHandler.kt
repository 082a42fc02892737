/*
 * Turns exceptions from the check-in data layer into domain IberiaError values. A
 * duplicated-surname failure and a security-OTP demand become typed domain errors that carry their
 * data, and any other throwable goes to the generic RepositoryErrorHandler.
 */
package com.quanorex.android.data.checkin.checkin.repository.error

import com.quanorex.android.data.checkin.checkin.datasource.error.CheckinInfoDataSourceException
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError

object CheckInRepositoryErrorHandler : ErrorHandler<IberiaError> {
    override fun handle(e: Throwable): IberiaError = when (e) {
        is CheckinInfoDataSourceException.DuplicatedSurname -> {
            // Wraps the raw id string from the exception in the CheckinId value type.
            IberiaCommonError.CheckinError.DuplicatedSurname(CheckinId(e.checkinId))
        }
        is RemoteDataSourceException.SecurityOtpRequired -> {
            // Copies the message id, the message text and the OTP session code and email into the
            // domain type, so callers never handle the data-layer exception itself.
            IberiaCommonError.CommonError.SecurityOtpRequired(
                e.id,
                e.messageToShow,
                IberiaCommonError.CommonError.SecurityOtpRequired.OtpData(
                    e.otpData.sessionCode,
                    e.otpData.email,
                )
            )
        }
        else -> RepositoryErrorHandler.handle(e)
    }
}
