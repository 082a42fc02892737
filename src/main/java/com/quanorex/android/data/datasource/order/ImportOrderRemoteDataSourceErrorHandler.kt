/*
 * Turns a failed remote call for imported orders into the Exception callers receive. A 410 becomes
 * the helper's network error. A 403 has its error body parsed with Moshi into SecurityErrorDTO,
 * and only the first listed error is checked. Every other throwable goes to the shared
 * remoteDataSourceErrorHandler. So does any 403 whose body is missing, unparsable or has an
 * unrecognised code.
 */
package com.quanorex.android.data.datasource.order

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHelper
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.dto.shared.error.SecurityErrorDTO
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class ImportOrderRemoteDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi? = null,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val remoteDataSourceErrorHelper: RemoteDataSourceErrorHelper,
) : ErrorHandler<Exception> {

    override fun handle(e: Throwable): Exception {
        if (e is HttpException && e.code() == 410) {
            return remoteDataSourceErrorHelper.getNetworkError(e)
        }
        if (e is HttpException && e.code() == 403) {
            return handle403(e)
        }
        return remoteDataSourceErrorHandler.handle(e)
    }

    private fun handle403(e: HttpException): Exception {
        try {
            val body = e.response()?.errorBody()?.string()
            if (body != null) {
                val securityErrorDTO = moshi?.adapter(SecurityErrorDTO::class.java)?.fromJson(body)
                // Only the first entry is matched and later ones are ignored; a missing or empty
                // errors list leaves errorDto null and leads to the fallback below.
                val errorDto = securityErrorDTO?.errors?.firstOrNull()
                if (errorDto != null) {
                    // One code maps to SecurityOtpRequired, carrying flowId and the otp session
                    // token and email, each an empty string when absent. A second code maps to
                    // SecurityOtpError with the description. Any other code is passed on
                    // unchanged.
                    return when (errorDto.code) {
                        "SSE_ORM_6969" -> RemoteDataSourceException.SecurityOtpRequired(
                            id = securityErrorDTO.flowId.orEmpty(),
                            messageToShow = errorDto.description,
                            otpData = RemoteDataSourceException.SecurityOtpRequired.OtpData(
                                sessionCode = securityErrorDTO.otp?.sessionToken.orEmpty(),
                                email = securityErrorDTO.otp?.email.orEmpty()
                            )
                        )

                        "SSE_ORM_6970" -> RemoteDataSourceException.SecurityOtpError(
                            messageToShow = errorDto.description
                        )

                        else -> remoteDataSourceErrorHandler.handle(e)
                    }
                }
            }
            // Reached when the body is null or holds no error entries.
            return remoteDataSourceErrorHandler.handle(e)

        } catch (parseError: Exception) {
            // The exception passed on here is the original HttpException, not the parse failure,
            // so the HTTP status is kept.
            return remoteDataSourceErrorHandler.handle(e)
        }
    }
}
