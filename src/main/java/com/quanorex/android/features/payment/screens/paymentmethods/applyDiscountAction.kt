/*
 * Toggles the discount choice between voucher and Avios. With no filled voucher, it clears a
 * selected Avios amount or, if none is selected, emits the event that opens the Avios selector.
 * With a filled voucher, it deletes that voucher, reloads the data, then opens the Avios selector.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import androidx.lifecycle.viewModelScope
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun PaymentMethodsViewModel.applyDiscountAction(discounts: DiscountOptionsUiModel?) {
    if (discounts?.voucherDiscount == null || !discounts.voucherDiscount.filled) {
        // Clear an existing Avios selection, otherwise open the Avios selector
        discounts?.aviosDiscount?.selectedAvios?.let {
            _state.update { state ->
                state.copy(
                    discounts = state.discounts?.copy(
                        aviosDiscount = state.discounts?.aviosDiscount?.copy(
                            selectedAvios = null
                        )
                    )
                )
            }
        } ?: _event.emit(Event.ShowAvios)
    } else {
        showLoading()
        // The discount id is read from the current state rather than from the passed model, and
        // the order id comes from the flow id.
        val result = deleteVoucherUseCase(
            DeleteVoucherUseCase.Params(
                orderId = data.flowId,
                discountId = state.value.discounts?.voucherDiscount?.discountId.orEmpty(),
                isAncillariesFlow = false
            )
        )
        if (result.isSuccess) {
            hideLoading()
            // The Avios event is launched from the reload callback in viewModelScope, so it runs
            // only once reloading invokes the callback.
            reloadData {
                viewModelScope.launch {
                    _event.emit(Event.ShowAvios)
                }
            }
        }
        // Also reached when deletion fails, so the loading indicator is hidden whatever the
        // result.
        hideLoading()
    }
}
