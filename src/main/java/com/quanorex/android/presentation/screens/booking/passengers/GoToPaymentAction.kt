/*
 * Wraps navigation to the payment screen as a no-argument callback that carries the cached order
 * data it needs.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.order.OrderModel

internal class GoToPaymentAction(
    private val viewModel: PassengersViewModel,
    private val cache: Triple<OrderModel, PaymentDataBridge, Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only the middle element of the triple, the PaymentDataBridge, is handed to the view
        // model.
        viewModel.goToPaymentScreen(cache.second)
    }
}
