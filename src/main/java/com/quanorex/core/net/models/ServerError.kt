/*
 * HttpClientError without data whose companion exposes 500, the same value as
 * ServiceHttpCode.MAINTENANCE_500.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

class ServerError : HttpClientError() {
    companion object {
        /**
         * @see ServiceHttpCode.MAINTENANCE_500
         */
        const val HTTP_CODE = 500
    }
}
