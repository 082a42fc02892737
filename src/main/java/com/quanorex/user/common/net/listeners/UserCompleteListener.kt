/*
 * Login outcome callbacks: success has no payload, and failure passes a non-null HttpClientError
 * instead of a DefaultErrorResponse.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener

interface UserCompleteListener : BaseServiceListener {

    fun onLoginSuccess()

    fun onLoginError(errors: HttpClientError)


}
