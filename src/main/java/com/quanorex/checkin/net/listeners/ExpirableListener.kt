/*
 * BaseServiceListener with an extra onExpired callback that receives the triggering
 * HttpClientError.
 */
package com.quanorex.checkin.net.listeners

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener

interface ExpirableListener : BaseServiceListener {
    fun onExpired(error: HttpClientError)
}
