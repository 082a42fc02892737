/*
 * Callback signalling a successful payment methods fetch, extending BaseServiceListener.
 */
package com.quanorex.core.services.orm.requests.listeners

import com.quanorex.common.net.listeners.BaseServiceListener

interface ContinueOnHoldPurchaseListener : BaseServiceListener {
    fun onGetPaymentMethodsSuccess()
}
