/*
 * Callback contract that reports whether a customer update succeeded or failed.
 */
package com.quanorex.core.services.cust.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

interface UpdateCustomerListener : BaseServiceListener {
    /**
     * Success carries no payload, so the result is a nullable Void.
     */
    fun onUpdateSuccess(result: Void?)
    fun onUpdateFailed(error: DefaultErrorResponse)
}
