/*
 * Turns an HttpException's error body into a RemoteDataSourceException using the same
 * array-or-object parsing as the handler's network path, but with a required Moshi instance.
 * getNetworkError reads the body once and parses it as an array or a single ServiceErrorsDTO. On
 * any exception it passes the same string to getCloudError, and every other dead end returns
 * Unknown wrapping the exception. Unlike RemoteDataSourceErrorHandler, it does no status-code
 * handling, no business or OTP detection and no crash reporting.
 */
package com.quanorex.android.data.core.datasource.error

import com.quanorex.android.data.core.dto.shared.error.CloudErrorsDTO
import com.quanorex.android.data.core.dto.shared.error.ServiceErrorsDTO
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class RemoteDataSourceErrorHelper @Inject constructor(
    private val moshi: Moshi
) {

    fun getNetworkError(httpException: HttpException): RemoteDataSourceException {
        return httpException.response()?.errorBody()?.string()?.let { json ->
            val isArray = json.startsWith("[")
            val adapter = if (isArray) {
                moshi.adapter(Array<ServiceErrorsDTO>::class.java)
            } else {
                moshi.adapter(ServiceErrorsDTO::class.java)
            }
            try {
                val dto = adapter.fromJson(json)
                if (isArray) {
                    val errorAsListDto = dto as Array<*>
                    val errorsDto = errorAsListDto.map { it as ServiceErrorsDTO }
                    if (errorAsListDto.isEmpty()) handleUnknownHttpException(httpException)
                    else if (errorsDto.isEmpty()) handleUnknownHttpException(httpException)
                    else {
                        // The headline code and description come from the first element's first
                        // error, while listErrors flattens every element's errors in order. If the
                        // first element has no errors, errorCode is empty.
                        RemoteDataSourceException.Network(
                            errorCode = errorsDto.firstOrNull()?.errors?.firstOrNull()?.code.orEmpty(),
                            errorDescription = errorsDto.firstOrNull()?.errors?.firstOrNull()?.description,
                            listErrors = errorsDto.flatMap { it.errors }.map { error ->
                                RemoteDataSourceException.Error(
                                    errorCode = error.code,
                                    errorDescription = error.description
                                )
                            }
                        )
                    }
                } else {
                    val errorDTO = dto as ServiceErrorsDTO
                    val errorsDto = errorDTO.errors
                    // An empty errors list gives Unknown, not a Network with an empty code.
                    if (errorsDto.isEmpty()) handleUnknownHttpException(httpException)
                    else {
                        RemoteDataSourceException.Network(
                            errorCode = errorsDto.firstOrNull()?.code.orEmpty(),
                            errorDescription = errorsDto.firstOrNull()?.description,
                            listErrors = errorsDto.map { error ->
                                RemoteDataSourceException.Error(
                                    errorCode = error.code,
                                    errorDescription = error.description
                                )
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                getCloudError(httpException, json)
            }
        } ?: handleUnknownHttpException(httpException)
    }

    // The error body can only be read once, so the already read payload is parsed here
    private fun getCloudError(httpException: HttpException, json: String): RemoteDataSourceException {
        // Because moshi is never null here, a null DTO or a failed cloud parse are the only routes
        // from this method to Unknown.
        return moshi.adapter(CloudErrorsDTO::class.java).let { adapter ->
            try {
                adapter.fromJson(json).let { dto ->
                    if (dto == null) {
                        handleUnknownHttpException(httpException)
                    } else {
                        RemoteDataSourceException.Network(dto.error, dto.error_description)
                    }
                }
            } catch (e: Exception) {
                handleUnknownHttpException(httpException)
            }
        }
    }

    private fun handleUnknownHttpException(httpException: HttpException) =
        RemoteDataSourceException.Unknown(httpException)
}
