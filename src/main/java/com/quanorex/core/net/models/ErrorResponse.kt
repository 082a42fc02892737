package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError
import okhttp3.ResponseBody

/**
 * A ResponseBody is a one-shot stream, so the body can be read only once.
 */
class ErrorResponse(
    /**
     * Status code from the server
     */
    val code: Int,

    /**
     * The body of the error. Developer should handle the data based on the status code
     */
    val responseBody: ResponseBody?
    ) : HttpClientError()
