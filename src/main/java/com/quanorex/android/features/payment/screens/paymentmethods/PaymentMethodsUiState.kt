/*
 * Describes one immutable snapshot of the payment methods screen, combining loading and alert
 * flags, the price footer, the payment method list, flight details, terms, discounts and on-hold
 * information; a changed screen is a new instance, for example from the data class's copy().
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel

/**
 * A default instance is loading, with a disabled footer, blank texts, no methods listed and
 * GOOGLE_PAY selected; terms, discounts, flight details and on-hold info stay null until set,
 * while the header starts as a blank model rather than null.
 */
data class PaymentMethodsUiState(
    val loading: Boolean = true,
    val showAlert: Boolean = false,
    val uiAlertModel: UiAlertModel? = null,
    val priceFooterModel: PriceFooterModel = PriceFooterModel(
        text = UiText.Empty,
        price = UiText.Empty,
        enabled = false
    ),
    val paymentMethodsModel: PaymentMethodsModel = PaymentMethodsModel(
        emptyList(),
        PaymentMethodType.GOOGLE_PAY
    ),
    val flightHeaderModel: FlightHeaderUiModel? = FlightHeaderUiModel(
        "",
        "",
        false
    ),
    val terms: FormInputModel.InputSwitchModel? = null,
    val discounts: DiscountOptionsUiModel? = null,
    val flightInfoDetails: FlightInfoUiModel? = null,
    val onHoldInfo: OnHoldInfo? = null
)
