package com.quanorex.core.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.models.MaintenanceModeError
import com.quanorex.core.net.models.NetworkError
import com.quanorex.core.net.models.ParsingError
import com.quanorex.core.net.models.ServerError
import com.quanorex.core.net.models.ServiceHttpCode
import com.quanorex.core.net.models.UnknownError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

/**
 * Builds a Retrofit Callback from a success handler and a failure handler.
 *
 * A 2xx response hands its body (null for an empty body) to success. Any other response becomes
 * an HttpClientError for failure: 503 is MaintenanceModeError, 500 is ServerError and every other
 * code an ErrorResponse carrying the code and the unread error body. A call that fails without a
 * response gives ParsingError for a body that could not be parsed, NetworkError for an I/O problem
 * and UnknownError otherwise.
 */
class CallbackSplitter @Inject constructor(private val gson: Gson) {

    fun <T> split(success: (T) -> Unit, failure: (HttpClientError) -> Unit): Callback<T> =
        SplitCallback({ body, _ -> success(body) }, failure)

    fun <T> split(success: (T) -> Unit, failure: FailureCallback?): Callback<T> =
        SplitCallback({ body, _ -> success(body) }, { failure?.apply(it) })

    fun <T> split(success: SuccessCallback<in T>?, failure: FailureCallback?): Callback<T> =
        SplitCallback({ body, _ -> success?.apply(body) }, { failure?.apply(it) })

    fun <T> split(success: SuccessCallback<in T>?, failure: (HttpClientError) -> Unit): Callback<T> =
        SplitCallback({ body, _ -> success?.apply(body) }, failure)

    /**
     * Same as split, for success handlers declared to accept a null body.
     */
    fun <T> splitNullable(success: (T) -> Unit, failure: (HttpClientError) -> Unit): Callback<T> =
        SplitCallback({ body, _ -> success(body) }, failure)

    /**
     * Like split, but success also receives the HTTP status code of the response.
     */
    fun <T> splitWithCode(success: (T, Int) -> Unit, failure: (HttpClientError) -> Unit): Callback<T> =
        SplitCallback(success, failure)

    fun <T> splitWithCode(success: (T, Int) -> Unit, failure: FailureCallback?): Callback<T> =
        SplitCallback(success, { failure?.apply(it) })

    /**
     * Like splitWithCode, but a call that fails with an I/O problem is sent again, up to
     * [MAX_RETRIES] times, before the NetworkError reaches failure.
     */
    fun <T> splitWithRetry(success: (T, Int) -> Unit, failure: FailureCallback?): Callback<T> =
        SplitCallback(success, { failure?.apply(it) }, MAX_RETRIES)

    private class SplitCallback<T>(
        private val success: (T, Int) -> Unit,
        private val failure: (HttpClientError) -> Unit,
        private var retriesLeft: Int = 0
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                success(response.body() as T, response.code())
            } else {
                failure(
                    when (response.code()) {
                        ServiceHttpCode.MAINTENANCE_503 -> MaintenanceModeError()
                        ServerError.HTTP_CODE -> ServerError()
                        else -> ErrorResponse(response.code(), response.errorBody())
                    }
                )
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            when (t) {
                is JsonParseException, is MalformedJsonException -> failure(ParsingError())
                is IOException -> if (retriesLeft > 0 && !call.isCanceled) {
                    retriesLeft--
                    call.clone().enqueue(this)
                } else {
                    failure(NetworkError())
                }
                else -> failure(UnknownError())
            }
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
    }
}
