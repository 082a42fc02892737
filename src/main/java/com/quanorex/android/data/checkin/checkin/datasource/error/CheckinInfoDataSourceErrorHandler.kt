/*
 * Turns failures from check-in remote calls into exceptions for callers. handle sends 409 and 403
 * HttpExceptions to parsers that read the error body with Moshi and branch on the code of the
 * first error entry. Every other throwable goes straight to the shared
 * RemoteDataSourceErrorHandler, and so do 403 bodies that match neither known code.
 */
package com.quanorex.android.data.checkin.checkin.datasource.error

import com.quanorex.android.data.checkin.checkin.dto.duplicatedsurname.CheckInErrorDTO
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.dto.shared.error.SecurityErrorDTO
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class CheckinInfoDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : ErrorHandler<Exception> {

    /**
     * Conditions are tried in order, so an HttpException with code 500, or any non-HTTP throwable,
     * falls to the generic handler.
     */
    override fun handle(e: Throwable): Exception = when {
        e is HttpException && e.code() == 409 -> handle409(e)
        e is HttpException && e.code() == 403 -> handle403(e)
        else -> remoteDataSourceErrorHandler.handle(e)
    }

    // Conflict: the first error code tells a duplicated surname apart from other check-in failures
    private fun handle409(e: HttpException): Exception {
        // This is null when there is no response or no error body, and execution then drops to
        // Unknown.
        val bodyString = e.response()?.errorBody()?.string()
        if (bodyString != null) {
            val adapter = moshi.adapter(CheckInErrorDTO::class.java)
            val checkinErrorDTO = adapter.fromJson(bodyString)
            // Only the first entry decides the result. An empty or missing list gives null and
            // also ends in Unknown.
            val errorDto = checkinErrorDTO?.errors?.firstOrNull()
            if (errorDto != null) {
                return if (errorDto.code == "PAC_PRM_9005") {
                    // The check-in id is read from the top level of the DTO, not from the error
                    // entry.
                    CheckinInfoDataSourceException.DuplicatedSurname(checkinErrorDTO?.checkinId!!)
                } else {
                    CheckinInfoDataSourceException.Failure(errorDto.description)
                }
            }
        }
        // This wraps the original HttpException so the caller still has its status and response.
        return CheckinInfoDataSourceException.Unknown(e)
    }

    // Forbidden: may ask for an OTP or report a wrong one; anything else goes to the generic handler
    private fun handle403(e: HttpException): Exception {
        // Reading and parsing sit inside this try, so malformed JSON in a 403 body never escapes
        // this method.
        try {
            val bodyString = e.response()?.errorBody()?.string()
            if (bodyString != null) {
                val adapter = moshi.adapter<SecurityErrorDTO>(SecurityErrorDTO::class.java)
                val securityErrorDto = adapter.fromJson(bodyString)
                val errorDto = securityErrorDto?.errors?.firstOrNull()
                if (errorDto != null) {
                    // Missing check-in id, session token or email become empty strings, so the
                    // exception never holds nulls there.
                    return when (errorDto.code) {
                        "PAC_PRM_6969" -> RemoteDataSourceException.SecurityOtpRequired(
                            securityErrorDto.checkinId ?: "",
                            errorDto.description,
                            RemoteDataSourceException.SecurityOtpRequired.OtpData(
                                securityErrorDto.otp?.sessionToken ?: "",
                                securityErrorDto.otp?.email ?: ""
                            )
                        )
                        "PAC_PRM_6970" -> RemoteDataSourceException.SecurityOtpError(
                            errorDto.description
                        )
                        else -> remoteDataSourceErrorHandler.handle(e)
                    }
                }
            }
            // This is reached when the body is absent or has no error entries.
            return remoteDataSourceErrorHandler.handle(e)
        } catch (ex: Exception) {
            // The generic handler gets the original HttpException, not the parse exception.
            return remoteDataSourceErrorHandler.handle(e)
        }
    }

}
