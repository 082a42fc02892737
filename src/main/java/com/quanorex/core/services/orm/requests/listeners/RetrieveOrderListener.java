/*
 * Success callback for retrieving an order. Alongside the order response, it receives a locator
 * string and a last name string.
 */
package com.quanorex.core.services.orm.requests.listeners;

import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;

public interface RetrieveOrderListener extends BaseServiceListener {

    void onRetrieveOrderSuccess(RetrieveOrderResponse orderResponse, String locator, String lastname);
}
