/*
 * Callback signalling that deleting an on-hold order succeeded, extending BaseServiceListener.
 */
package com.quanorex.core.services.orm.requests.listeners

import com.quanorex.common.net.listeners.BaseServiceListener

interface DeleteOnHoldOrderListener : BaseServiceListener {
    fun onDeleteOnHoldOrderSuccess()
}
