/*
 * Callbacks for passbook generation: success hands over the raw OkHttp ResponseBody rather than a
 * parsed model, and failure an optional error.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import okhttp3.ResponseBody

interface GeneratePassbookListener : BaseServiceListener {
    fun onGenerationSuccess(response: ResponseBody)
    fun onGenerationFailed(errors: DefaultErrorResponse?)
}
