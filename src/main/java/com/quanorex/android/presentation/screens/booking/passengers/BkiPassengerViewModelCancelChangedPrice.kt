/*
 * Deletes the order with the given id through deleteOrderUseCase, and does nothing when the id is
 * null.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase

suspend fun BkiPassengerViewModel.cancelChangedPrice(
    orderId: String?
) {
    orderId?.let {
        deleteOrderUseCase.execute(DeleteOrderUseCase.Input(it))
    }
}
