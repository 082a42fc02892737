/*
 * Callback contract for updating an alternative contact, reporting success without data or failure
 * with errors.
 */
package com.quanorex.user.bonds.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

interface UpdateAlternativeContactListener : BaseServiceListener {
    /**
     * Carries no payload, so it only signals that the update finished.
     */
    fun onUpdate()
    fun onUpdateFailed(errors: DefaultErrorResponse)
}
