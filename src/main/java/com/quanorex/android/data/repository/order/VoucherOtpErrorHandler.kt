/*
 * Translates failures from voucher and one-time-code calls into domain errors. Network exceptions
 * are sorted by their error code into cant-validate, expired, invalid, not-found, already-applied
 * or generic server errors. Any other throwable goes to the shared repository handler instead.
 */
package com.quanorex.android.data.repository.order

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError

object VoucherOtpErrorHandler : ErrorHandler<IberiaError> {
    /**
     * Codes must match exactly. For example, OTP006 yields ExpiredCode, while an unlisted code
     * such as OTP001 falls to ServerError. Only the two voucher codes pass the server's error
     * description on.
     */
    override fun handle(e: Throwable): IberiaError =
        when (e) {
            is RemoteDataSourceException.Network -> when (e.errorCode) {
                // Otp
                "OTP000",
                "OTP003",
                "OTP004",
                "OTP011",
                "OTP014" ->
                    IberiaCommonError.VoucherOtpError.CantValidate

                "OTP005",
                "OTP006",
                "OTP007" ->
                    IberiaCommonError.VoucherOtpError.ExpiredCode

                "OTP008" ->
                    IberiaCommonError.VoucherOtpError.InvalidCode

                // Voucher
                "VCH_VCH_11001" ->
                    IberiaCommonError.VoucherOtpError.NotFound(e.errorDescription)

                "VCH_VCH_11002" ->
                    IberiaCommonError.VoucherOtpError.AlreadyApplied(e.errorDescription)

                else -> IberiaCommonError.VoucherOtpError.ServerError
            }

            else -> RepositoryErrorHandler.handle(e)
        }
}
