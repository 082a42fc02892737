/*
 * Maps any throwable from a remote call to a RemoteDataSourceException, reporting it to
 * Crashlytics first. handle dispatches on the HTTP status: 503, 410 and 409 get their own results,
 * other HTTP errors go through getNetworkError, Moshi data errors become Parse, and anything else
 * becomes Unknown. getNetworkError reads the error body once and picks a DTO shape by checking the
 * raw text. If that parse fails, it hands the same string to getCloudError. Every path that cannot
 * produce error codes ends in Unknown wrapping the HttpException.
 */
package com.quanorex.android.data.core.datasource.error

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException.SessionExpired
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException.WaitingListError
import com.quanorex.android.data.core.dto.shared.error.BusinessErrorDTO
import com.quanorex.android.data.core.dto.shared.error.CloudErrorsDTO
import com.quanorex.android.data.core.dto.shared.error.OtpServiceErrorDTO
import com.quanorex.android.data.core.dto.shared.error.ServiceErrorsDTO
import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

/**
 * moshi defaults to null. Without it, handle410 returns SessionExpired and getNetworkError returns
 * Unknown for every body, since no body is ever parsed.
 */
class RemoteDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi? = null,
    private val crashlyticsManager: CrashlyticsManagerInterface
) : ErrorHandler<Exception> {

    /**
     * Every throwable is reported as a non-fatal before it is mapped, including those that end up
     * as Unknown.
     */
    override fun handle(e: Throwable): RemoteDataSourceException = with(e) {
        crashlyticsManager.sendNonFatalException(this)

        when {
            // The status checks must come before the generic HttpException case; if that case came
            // first, 503, 410 and 409 would go through plain body parsing instead.
            this is HttpException && code() == 503 -> RemoteDataSourceException.Maintenance
            this is HttpException && code() == 410 -> handle410(this)
            this is HttpException && code() == 409 -> handleCodesError(this)
            this is HttpException -> getNetworkError(this)
            // Only Moshi's JsonDataException becomes Parse; other exception types, IOException
            // included, fall through to Unknown.
            this is JsonDataException -> RemoteDataSourceException.Parse(message = message.orEmpty())
            else -> RemoteDataSourceException.Unknown(e)
        }
    }

    /**
     * For a 409, a Network result whose first error code equals WAITING_LIST_FLIGHT_NOT_AVAILABLE
     * becomes WaitingListError. Other Network results pass through unchanged, and any non-Network
     * result is replaced by Unknown for the same exception.
     */
    private fun handleCodesError(httpException: HttpException): RemoteDataSourceException {
        val networkError = getNetworkError(httpException)
        return if (networkError is RemoteDataSourceException.Network) {
            if (networkError.errorCode == WAITING_LIST_FLIGHT_NOT_AVAILABLE) {
                WaitingListError
            } else {
                networkError
            }
        } else {
            RemoteDataSourceException.Unknown(httpException)
        }
    }

    /**
     * SessionExpired is the default for a 410: a missing body, a missing parser, an empty error
     * list, a parse failure or any error with code SF_00004 all yield it. Only a non-empty list
     * without that code becomes Network. For example, errors [A, B] give errorCode A, A's
     * description, and listErrors holding both.
     */
    private fun handle410(
        httpException: HttpException
    ): RemoteDataSourceException {
        return httpException.response()
            ?.errorBody()
            ?.string()
            ?.let {
                try {
                    val errors =
                        moshi?.adapter(ServiceErrorsDTO::class.java)
                            ?.fromJson(it)
                            ?.errors
                            .orEmpty()
                    if (errors.isEmpty()) SessionExpired
                    else if (errors.any { error -> error.code == "SF_00004" }) SessionExpired
                    else {
                        RemoteDataSourceException.Network(
                            errorCode = errors.firstOrNull()?.code.orEmpty(),
                            errorDescription = errors.firstOrNull()?.description,
                            listErrors = errors.map { error ->
                                RemoteDataSourceException.Error(
                                    errorCode = error.code,
                                    errorDescription = error.description
                                )
                            }
                        )
                    }
                } catch (e: Exception) {
                    SessionExpired
                }
            } ?: SessionExpired
    }

    /**
     * The DTO is chosen by substring checks on the raw body, in priority order. "businessMessage"
     * wins even if "metadata" is also present, then comes OTP, then a leading "[" for an array,
     * else a single ServiceErrorsDTO. The checks match anywhere in the text, so a field value
     * containing these words also changes the shape.
     */
    private fun getNetworkError(httpException: HttpException): RemoteDataSourceException {
        return httpException.response()?.errorBody()?.string()?.let { json ->
            if (moshi == null) return@let handleUnknownHttpException(httpException)
            val containsBusinessMessage = json.contains("businessMessage")
            val isOTPError = json.contains("metadata")
            val isArray = json.startsWith("[")
            val adapter = when {
                containsBusinessMessage -> moshi.adapter(BusinessErrorDTO::class.java)
                isOTPError -> moshi.adapter(OtpServiceErrorDTO::class.java)
                isArray -> moshi.adapter(Array<ServiceErrorsDTO>::class.java)
                else -> moshi.adapter(ServiceErrorsDTO::class.java)
            }
            // Any exception from parsing or from the casts below lands in the catch, which retries
            // the same string as a cloud error.
            try {
                val dto = adapter.fromJson(json)
                if (containsBusinessMessage) {
                    val businessErrorDTO = dto as? BusinessErrorDTO
                    // Only the first child error is used; a missing or empty child list gives
                    // Unknown.
                    businessErrorDTO?.childError?.firstOrNull()?.let {
                        return@let RemoteDataSourceException.Network(
                            errorCode = it.code.orEmpty(),
                            errorDescription = it.businessMessage.orEmpty()
                        )
                    } ?: handleUnknownHttpException(httpException)
                } else if (isOTPError) {
                    val otpErrorDTO = dto as? OtpServiceErrorDTO
                    otpErrorDTO?.metadata?.errors?.firstOrNull()?.let {
                        return@let RemoteDataSourceException.Network(
                            errorCode = it.code.orEmpty(),
                            errorDescription = it.message.orEmpty()
                        )
                    } ?: handleUnknownHttpException(httpException)
                } else if (isArray) {
                    val errorAsListDto = dto as Array<*>
                    val errorsDto = errorAsListDto.map { it as ServiceErrorsDTO }
                    if (errorAsListDto.isEmpty()) handleUnknownHttpException(httpException)
                    else if (errorsDto.isEmpty()) {
                        handleUnknownHttpException(httpException)
                    } else {
                        // The headline code and description come from the first element's first
                        // error, while listErrors flattens the errors of all elements. For
                        // example, elements holding one and two errors give three entries. If the
                        // first element has no errors, the code is empty even though listErrors
                        // may be filled.
                        return@let RemoteDataSourceException.Network(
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
                    // An object with an empty errors list yields Unknown rather than a Network
                    // with an empty code.
                    if (errorsDto.isEmpty()) handleUnknownHttpException(httpException)
                    else {
                        return@let RemoteDataSourceException.Network(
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
        // The body is read as CloudErrorsDTO, and its error and error_description fields are
        // mapped into Network. A null result, a failed parse or a missing Moshi gives Unknown.
        return moshi?.adapter(CloudErrorsDTO::class.java)
            ?.let { adapter ->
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
            } ?: handleUnknownHttpException(httpException)
    }

    private fun handleUnknownHttpException(httpException: HttpException) =
        RemoteDataSourceException.Unknown(httpException)

    companion object {
        private const val WAITING_LIST_FLIGHT_NOT_AVAILABLE = "SSE_FAVL_30004"
    }
}
