/*
 * Reports any throwable from a remote call as a non-fatal, then maps it to a
 * RemoteDataSourceException. HTTP 503, 410 and 409 get dedicated handling. Other HTTP errors are
 * classified from the JSON error body, tried first as a service-error list and then in the cloud
 * format. Unknown wraps the original exception when there is no body, no Moshi instance or no
 * usable payload.
 */
package com.quanorex.android.data.datasource.error

import com.quanorex.android.data.dto.error.CloudErrorsDTO
import com.quanorex.android.data.dto.error.ServiceErrorsDTO
import com.quanorex.android.data.helpers.CrashlyticsManagerInterface
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class RemoteDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi? = null,
    private val crashlyticsManager: CrashlyticsManagerInterface
) : ErrorHandler<Exception> {

    override fun handle(e: Throwable): RemoteDataSourceException {
        // Reporting happens first, so expected outcomes such as maintenance or an expired session
        // are logged too.
        crashlyticsManager.sendNonFatalException(e)
        return when {
            // Order matters: the specific status checks must come before the generic HttpException
            // branch, which would otherwise catch them.
            e is HttpException && e.code() == 503 -> RemoteDataSourceException.Maintenance
            e is HttpException && e.code() == 410 -> RemoteDataSourceException.SessionExpired
            e is HttpException && e.code() == 409 -> handleCodesError(e)
            e is HttpException -> getNetworkError(e)
            // A missing message becomes an empty string, so Parse always carries a non-null
            // message.
            e is JsonDataException -> RemoteDataSourceException.Parse(e.message ?: "")
            else ->
                RemoteDataSourceException.Unknown(e)
        }
    }

    private fun handleCodesError(httpException: HttpException): RemoteDataSourceException {
        val error = getNetworkError(httpException)
        // Only a Network result carries a code to match. For example, a 409 whose body yields code
        // SSE_FAVL_30004 becomes WaitingListError, any other code becomes Failure with its
        // description, and an unusable body becomes Unknown.
        return if (error is RemoteDataSourceException.Network) {
            when (error.errorCode) {
                WAITING_LIST_FLIGHT_NOT_AVAILABLE ->
                    RemoteDataSourceException.WaitingListError
                else ->
                    RemoteDataSourceException.Failure(error.errorDescription)
            }
        } else {
            RemoteDataSourceException.Unknown(httpException)
        }
    }

    // Falls back to the cloud error format when the body can't be parsed as service errors
    private fun getNetworkError(httpException: HttpException): RemoteDataSourceException =
        httpException.response()
            ?.errorBody()
            ?.string()
            ?.let {
                // The body string is read once and reused for the cloud fallback, because an
                // OkHttp response body can be consumed only a single time. A null Moshi yields
                // Unknown.
                moshi?.let { moshiNonNull ->
                    val adapter = moshiNonNull.adapter(ServiceErrorsDTO::class.java)
                    try {
                        // Only a thrown parse error falls back to the cloud format. A body that
                        // parses but has a null or empty errors list yields Unknown, and only the
                        // first listed error is kept.
                        adapter.fromJson(it)?.errors?.firstOrNull()
                            ?.let { errorDTO ->
                                RemoteDataSourceException.Network(
                                    errorDTO.code,
                                    errorDTO.description,
                                )
                            } ?: handleUnknownHttpException(httpException)
                    } catch (e: Exception) {
                        getCloudError(httpException, it)
                    }
                } ?: handleUnknownHttpException(httpException)
            }
            ?: handleUnknownHttpException(httpException)

    private fun getCloudError(httpException: HttpException): RemoteDataSourceException =
        httpException.response()
            ?.errorBody()
            ?.string()
            ?.let { getCloudError(httpException, it) }
            ?: handleUnknownHttpException(httpException)

    private fun getCloudError(httpException: HttpException, body: String): RemoteDataSourceException =
        body
            .let {
                moshi?.let { moshiNonNull ->
                    val adapter = moshiNonNull.adapter(CloudErrorsDTO::class.java)
                    try {
                        // A parsed cloud error maps its error and error_description fields into
                        // Network. A JSON null or any parse failure yields Unknown.
                        adapter.fromJson(it)?.let { error ->
                            RemoteDataSourceException.Network(
                                error.error,
                                error.error_description
                            )
                        } ?: handleUnknownHttpException(
                            httpException
                        )
                    } catch (e: Exception) {
                        handleUnknownHttpException(httpException)
                    }
                }
            } ?: handleUnknownHttpException(httpException)

    private fun handleUnknownHttpException(httpException: HttpException): RemoteDataSourceException =
        RemoteDataSourceException.Unknown(httpException)

    companion object {
        private const val WAITING_LIST_FLIGHT_NOT_AVAILABLE = "SSE_FAVL_30004"
    }
}
