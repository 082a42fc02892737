/*
 * Defines the exceptions that remote data sources raise. Subclasses carry server error codes,
 * failure reasons, OTP session data or a wrapped Throwable, while object subclasses mark
 * payload-free states. Only Parse forwards a message to Exception.
 */
package com.quanorex.android.data.core.datasource.error

/**
 * Errors raised by remote data sources.
 */
open class RemoteDataSourceException(message: String? = null) : Exception(message) {

    data class Network(
        val errorCode: String,
        val errorDescription: String? = null,
        val listErrors: List<Error> = listOf()
    ) : RemoteDataSourceException()

    data class Failure(
        val code: String? = null,
        val reason: String?
    ) : RemoteDataSourceException()

    class Parse(message: String?) : RemoteDataSourceException(message)

    data class SecurityOtpRequired(
        val id: String,
        val messageToShow: String?,
        val otpData: OtpData
    ) : RemoteDataSourceException() {
        data class OtpData(
            val sessionCode: String,
            val email: String
        )
    }

    data object SessionExpired : RemoteDataSourceException()

    data object Maintenance : RemoteDataSourceException()

    data class SecurityOtpError(val messageToShow: String?) : RemoteDataSourceException()

    /**
     * Not an exception itself; it is the element type of Network.listErrors.
     */
    data class Error(val errorCode: String, val errorDescription: String? = null)

    data object WaitingListError : RemoteDataSourceException()

    /**
     * The wrapped Throwable is kept as a property, not passed to Exception as its cause.
     */
    data class Unknown(val error: Throwable) : RemoteDataSourceException()
}
