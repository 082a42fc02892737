/*
 * Adds two success callbacks to BaseServiceListener for a vault update: one receives the response,
 * the other has no payload.
 */
package com.quanorex.common.payment.common.net.listener

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.services.iberiaPay.responses.IberiaPayUpdateVaultResponse

interface UpdateIberiaPayVaultListener : BaseServiceListener {
    fun onUpdateIberiaPayVaultSuccess(response: IberiaPayUpdateVaultResponse)
    fun onUpdateIberiaPayVaultNoCvvSuccess()
}
