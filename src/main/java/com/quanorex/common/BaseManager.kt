/*
 * Routes HTTP client errors from service calls either to a caller's failure callback or to
 * listener methods, and parses error bodies with the Gson given at construction. handleError sends
 * every error to the callback unless its last flag is false, in which case
 * handleCommonServiceErrors maps known error types to listener methods. getErrorAs returns null
 * whenever parsing fails.
 */
package com.quanorex.common

import com.google.gson.Gson
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.services.exceptions.PasswordRecoveryError
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.models.ServerError
import com.quanorex.core.net.models.UnknownError
import java.net.HttpURLConnection

open class BaseManager(private val gson: Gson) {
    fun getGson(): Gson {
        return gson
    }

    protected fun handleError(error: HttpClientError, listener: BaseServiceListener, failureCallback: (error: HttpClientError) -> Unit, handleAllServiceErrorWithCallBacks: Boolean = true) {
        if (handleAllServiceErrorWithCallBacks) {
            failureCallback(error)
        } else {
            handleCommonServiceErrors(error, listener, failureCallback)
        }
    }

    protected fun handleCommonServiceErrors(error: HttpClientError, listener: BaseServiceListener, failureCallback: (error: HttpClientError) -> Unit, handleServerErrors: Boolean = true, handleErrorResponse: Boolean = true) {
        // PasswordRecoveryError and UnknownError always reach the listener, whatever the flags;
        // ServerError and ErrorResponse go to the callback when their flag is false.
        when (error) {
            is ServerError -> if (handleServerErrors) listener.onGenericError(error) else failureCallback(error)
            is PasswordRecoveryError -> listener.onPasswordExpiredException()
            is ErrorResponse -> if (handleErrorResponse) {
                val errorResponse = error

                // For example, a 410 goes to onExpired only when the listener is an
                // ExpirableListener and otherwise to the callback; a 409 goes to onGenericError; a
                // 404 goes to the callback.
                when {
                    errorResponse.code == HttpURLConnection.HTTP_GONE && listener is ExpirableListener -> listener.onExpired(error)
                    errorResponse.code == HttpURLConnection.HTTP_CONFLICT -> listener.onGenericError(error)
                    else -> failureCallback(error)
                }
            } else failureCallback(error)
            is UnknownError -> listener.onGenericError(error)
            else -> failureCallback(error)
        }
    }

    fun <T> getErrorAs(errorResponse: ErrorResponse, klass: Class<T>): T? {
        try {
            // A null body makes the non-null assertion throw, which is caught and yields null; the
            // finally block closes the body on every path.
            return gson.fromJson(errorResponse.responseBody!!.charStream(), klass)
        } catch (ignore: Exception) {
            return null
        } finally {
            errorResponse.responseBody?.close()
        }
    }

    fun <T> getErrorAs(errorResponse: String, klass: Class<T>): T? {
        try {
            return gson.fromJson(errorResponse, klass)
        } catch (ignore: Exception) {
            return null
        }
    }
}
