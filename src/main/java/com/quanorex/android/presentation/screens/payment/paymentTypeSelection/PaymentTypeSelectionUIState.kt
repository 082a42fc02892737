/*
 * Holds the state of the payment type selection screen: route, price, on-hold options, alert and
 * optional avios, voucher and partner discounts. Two flags are derived from the discounts when an
 * instance is built.
 */
package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.presentation.components.dialogs.CustomAlertUiState

data class PaymentTypeSelectionUIState(
    val aviosDiscount: AviosDiscountUIState? = null,
    val voucherDiscount: VoucherDiscountUIState? = null,
    val partnerDiscount: PartnerDiscountUIModel? = null,
    val selectedPaymentMethod: AvailablePaymentMethods.PaymentMethod? = null,
    val departure: String = "",
    val arrival: String = "",
    val isRoundTrip: Boolean = false,
    val price: UiText = UiText.Empty,
    val alert: CustomAlertUiState = CustomAlertUiState(),
    val onHoldOptions: List<UiOnHoldOption> = emptyList(),
    val priceBreakDownModel: PriceBreakDownUiModel? = null
) {

    /**
     * True when at least one kind of discount is offered, whether or not it is used.
     */
    val isDiscountPossible =
        voucherDiscount != null || partnerDiscount != null || aviosDiscount != null

    /**
     * A voucher that is activated but not filled does not count; only a filled voucher or avios
     * entry, or an activated partner discount, does.
     */
    val isAnyDiscountApplied =
        isDiscountPossible && (voucherDiscount?.filled == true || partnerDiscount?.activated == true || aviosDiscount?.filled == true)

    /**
     * Declared in the body, so equals ignores it and copy() resets it to false; writes trigger
     * Compose recomposition.
     */
    var isDirty by mutableStateOf(false)

    data class AviosDiscountUIState(
        val discountPrice: String? = null,
        val aviosRequired: Int? = null,
        val filled: Boolean = false,
    )

    data class PartnerDiscountUIModel(
        val price: String,
        val activated: Boolean = false,
        val description: String,
        @DrawableRes val icon: Int,
    )

    data class VoucherDiscountUIState(
        val activated: Boolean = false,
        val filled: Boolean = false,
        val discountPrice: String? = null,
        val discountId: String? = null,
    )
}
