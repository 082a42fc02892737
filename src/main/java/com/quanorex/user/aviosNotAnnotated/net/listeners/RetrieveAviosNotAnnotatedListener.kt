/*
 * Callbacks a caller implements to learn how fetching AviosNotAnnotated records ended: a list of
 * records, a failure, or no records found.
 */
package com.quanorex.user.aviosNotAnnotated.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated

interface RetrieveAviosNotAnnotatedListener: BaseServiceListener {
    fun onRetrieveAviosNotAnnotatedSuccess(aviosNotAnnotated: List<AviosNotAnnotated>)
    /**
     * The error body is nullable, so handlers must cope without one.
     */
    fun onRetrieveAviosNotAnnotatedFailed(errors: DefaultErrorResponse?)
    fun onNoAviosNotAnnotatedFound()
}
