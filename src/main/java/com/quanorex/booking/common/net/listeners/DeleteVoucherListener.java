/*
 * Receives the result of deleting a voucher. On success it gets the order response and the payment
 * methods response together, and its failure callbacks come from ExpirableListener.
 */
package com.quanorex.booking.common.net.listeners;

import com.quanorex.checkin.net.listeners.ExpirableListener;
import com.quanorex.core.services.orm.responses.CreateOrderResponse;
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse;

public interface DeleteVoucherListener extends ExpirableListener {

    void onDeleteVoucherSuccess(CreateOrderResponse createOrderResponse, GetPaymentMethodsResponse paymentMethodsResponse);
}
