/*
 * Maps any throwable from the security calls to a domain exception, after reporting it as
 * non-fatal. The HTTP status picks the path: 503 and 410 map to fixed states, 403 tries the OTP
 * body, 400 tries the user cloud body, and other statuses go straight to the generic network
 * parser. Each parser reads the error body string once and hands it down. It falls back from a
 * specific DTO to the generic shapes, then to the cloud shape, and finally to Unknown wrapping the
 * HTTP exception. Without Moshi or a body, each parsing path returns Unknown.
 */
package com.quanorex.android.user_data.datasource.errorhandler

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.dto.shared.error.BusinessErrorDTO
import com.quanorex.android.data.core.dto.shared.error.CloudErrorsDTO
import com.quanorex.android.data.core.dto.shared.error.OtpServiceErrorDTO
import com.quanorex.android.data.core.dto.shared.error.ServiceErrorsDTO
import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.user_data.dto.error.UserCloudServiceErrorDTO
import com.quanorex.android.user_data.dto.error.UserSecurityOtpErrorDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import javax.inject.Inject

import retrofit2.HttpException

class UserSecurityDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi? = null,
    private val crashlyticsManager: CrashlyticsManagerInterface,
) : ErrorHandler<Exception> {
    companion object {
        private const val WAITING_LIST_FLIGHT_NOT_AVAILABLE = "SSE_FAVL_30004"
    }

    override fun handle(e: Throwable): Exception {
        // Every throwable is reported before mapping, including ones that then map to expected
        // states such as maintenance.
        crashlyticsManager.sendNonFatalException(e)
        return when {
            // The specific status codes must stay above the generic HttpException branch, since
            // `when` takes the first match.
            e is HttpException && e.code() == 503 ->
                RemoteDataSourceException.Maintenance

            e is HttpException && e.code() == 410 ->
                RemoteDataSourceException.SessionExpired

            e is HttpException && e.code() == 403 ->
                getUserSecurityOtpError(e)

            e is HttpException && e.code() == 400 ->
                getUserServiceError(e)

            e is HttpException ->
                getNetworkError(e)

            // JSON mapping failures outside HTTP become Parse with their message, or with an empty
            // string when there is none.
            e is JsonDataException ->
                RemoteDataSourceException.Parse(e.message.orEmpty())

            else -> RemoteDataSourceException.Unknown(e)
        }
    }

    /**
     * Parses a 400 body as the user cloud error. A non-null errorCode yields CloudError; otherwise
     * the same body string goes to the generic network parser.
     */
    private fun getUserServiceError(httpException: HttpException): Exception {
        val errorBody = httpException.response()?.errorBody()?.string()
        val moshi = moshi
            ?: return handleUnknownHttpException(httpException)

        errorBody
            ?: return handleUnknownHttpException(httpException)

        return try {
            // If the body is the JSON literal null, the cast to a non-null type throws, and the
            // catch sends the body on to getNetworkError.
            val cloudErrors =
                moshi.adapter(UserCloudServiceErrorDTO::class.java).fromJson(errorBody)
                        as UserCloudServiceErrorDTO
            val errorCode = cloudErrors.errorCode
            if (errorCode != null) {
                UserDataSourceException.CloudError(
                    errorCode,
                    cloudErrors.message
                )
            } else {
                getNetworkError(httpException, errorBody)
            }
        } catch (e: Exception) {
            getNetworkError(httpException, errorBody)
        }
    }

    /**
     * Parses a 403 body as an OTP error. Any body Moshi reads as this DTO yields OtpError, with a
     * missing code or type turned into an empty string.
     */
    private fun getUserSecurityOtpError(httpException: HttpException): Exception {
        val errorBody = httpException.response()?.errorBody()?.string()
        val moshi = moshi
            ?: return handleUnknownHttpException(httpException)

        errorBody
            ?: return handleUnknownHttpException(httpException)

        return try {
            val securityOtpError =
                moshi.adapter(UserSecurityOtpErrorDto::class.java).fromJson(errorBody)
                        as UserSecurityOtpErrorDto

            SecurityDataSourceException.OtpError(
                securityOtpError.code.orEmpty(),
                securityOtpError.type.orEmpty(),
                securityOtpError.data
            )

        } catch (e: Exception) {
            // When OTP parsing fails, the 403 body skips the generic shapes and is tried only as a
            // cloud error.
            getCloudError(httpException, errorBody)
        }
    }

    // The error body can be read only once, so a body already read is passed in.
    private fun getNetworkError(
        httpException: HttpException,
        body: String? = httpException.response()?.errorBody()?.string(),
    ): RemoteDataSourceException {
        val moshi = moshi
            ?: return handleUnknownHttpException(httpException)
        val errorBody = body
            ?: return handleUnknownHttpException(httpException)
        return try {
            // The DTO type is picked by text probes in this order, so a body holding both
            // businessMessage and metadata parses as BusinessErrorDTO. For example,
            // [{"errors":[]}] picks the array type, and any other object falls to
            // ServiceErrorsDTO.
            val errorDTOClass = when {
                errorBody.contains("businessMessage") -> BusinessErrorDTO::class.java
                errorBody.contains("metadata") -> OtpServiceErrorDTO::class.java
                errorBody.startsWith("[") -> Array<ServiceErrorsDTO>::class.java
                else -> ServiceErrorsDTO::class.java
            }
            val errorAdapter = moshi.adapter<Any>(errorDTOClass)
            getErrorDtoAndReturnException(httpException, errorAdapter, errorBody)
        } catch (e: Exception) {
            // Any parse or mapping failure, including a malformed body, falls back to the cloud
            // error shape.
            getCloudError(httpException, errorBody)
        }
    }

    private fun getErrorDtoAndReturnException(
        httpException: HttpException,
        errorAdapter: JsonAdapter<Any>,
        errorBody: String
    ): RemoteDataSourceException {
        return when (val dto = errorAdapter.fromJson(errorBody)) {
            is BusinessErrorDTO -> {
                // Only the first child error is used; a missing or empty child list yields
                // Unknown.
                val errorDTO = dto.childError?.firstOrNull()
                    ?: return handleUnknownHttpException(httpException)
                RemoteDataSourceException.Network(errorDTO.code.orEmpty(), errorDTO.businessMessage.orEmpty())
            }
            is OtpServiceErrorDTO -> {
                val errorDTO = dto.metadata.errors.firstOrNull()
                    ?: return handleUnknownHttpException(httpException)
                RemoteDataSourceException.Network(errorDTO.code.orEmpty(), errorDTO.message.orEmpty())
            }
            is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                val errorArray = (dto as Array<ServiceErrorsDTO>).toList()
                // An empty top-level array yields Unknown rather than a Network error with an
                // empty code.
                if (errorArray.isNullOrEmpty())
                    return handleUnknownHttpException(httpException)

                // Code and message come from the first error of the first element, while errorList
                // flattens every element's errors. Two elements holding one and two errors give a
                // list of three.
                val code = errorArray.firstOrNull()?.errors?.firstOrNull()?.code.orEmpty()
                val message = errorArray.firstOrNull()?.errors?.firstOrNull()?.description
                val errorList =
                    errorArray.flatMap { it.errors.orEmpty() }.map { error ->
                        (RemoteDataSourceException.Error(error.code, error.description))
                    }
                RemoteDataSourceException.Network(code, message, errorList)
            }

            is ServiceErrorsDTO -> {
                val errorArray = dto.errors
                // A null or empty errors list yields Unknown. Otherwise the first error supplies
                // the code and message, and all errors fill the list.
                if (errorArray.isNullOrEmpty())
                    return handleUnknownHttpException(httpException)

                val code = errorArray.firstOrNull()?.code.orEmpty()
                val message = errorArray.firstOrNull()?.description
                val errorList = errorArray.map { error ->
                    (RemoteDataSourceException.Error(error.code, error.description))
                }
                RemoteDataSourceException.Network(code, message, errorList)
            }
            else -> {
                // Reached when the adapter returns null, as for a body of null, which
                // getCloudError then also maps to Unknown.
                getCloudError(httpException, errorBody)
            }
        }

    }

    /**
     * Last parse attempt: reads error and error_description from the cloud shape. A null result or
     * any parse failure gives Unknown.
     */
    private fun getCloudError(
        httpException: HttpException,
        errorBody: String,
    ): RemoteDataSourceException {
        val moshi = moshi
            ?: return handleUnknownHttpException(httpException)
        val errorAdapter =
            moshi.adapter(CloudErrorsDTO::class.java)
        return try {
            val dto = errorAdapter.fromJson(errorBody)
                ?: return handleUnknownHttpException(httpException)
            RemoteDataSourceException.Network(dto.error, dto.error_description)
        } catch (e: Exception) {
            handleUnknownHttpException(httpException)
        }

    }


    private fun handleUnknownHttpException(httpException: HttpException): RemoteDataSourceException {
        return RemoteDataSourceException.Unknown(httpException)
    }
}
