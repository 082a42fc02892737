/*
 * Callback contract for fetching an alternative contact, extending BaseServiceListener with one
 * success and one failure method.
 */
package com.quanorex.user.bonds.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.user.info.logic.entities.AlternativeContactAPIModel

interface RetrieveAlternativeContactListener : BaseServiceListener {
    /**
     * Receives the parsed contact model when the fetch succeeds.
     */
    fun onRetrieveAlternativeContactSuccess(alternativeContact: AlternativeContactAPIModel)
    /**
     * Receives the error body when the fetch fails.
     */
    fun onRetrieveAlternativeContactFailed(errors: DefaultErrorResponse)
}
