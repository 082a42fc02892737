/*
 * Extends ServiceListener with callbacks for maintenance mode, typed HTTP client errors, locked
 * accounts and expired passwords.
 */
package com.quanorex.common.net.listeners

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.ServiceListener

interface BaseServiceListener: ServiceListener {
    fun onServicesInMaintenanceMode()
    fun <T : HttpClientError> onGenericError(error: T)
    fun onLockedUserException()
    fun onPasswordExpiredException()
}
