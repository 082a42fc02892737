/*
 * Callback for changing an order's contact information. On success it receives the order as a
 * RetrieveOrderResponse.
 */
package com.quanorex.core.services.orm.requests.listeners;

import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;

public interface ChangeOrderContactInfoListener extends BaseServiceListener {

    void onChangeOrderContactInfoSuccess(RetrieveOrderResponse updateBookingResponse);
}
