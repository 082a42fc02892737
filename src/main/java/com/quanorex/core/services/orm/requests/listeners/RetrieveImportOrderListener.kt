/*
 * Callback that receives a retrieved order response on success, passed together with a locator
 * string and a surname string.
 */
package com.quanorex.core.services.orm.requests.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

interface RetrieveImportOrderListener : BaseServiceListener {
    fun onRetrieveImportOrderSuccess(retrieveOrderResponse: RetrieveOrderResponse, locator: String, surname: String)
}
