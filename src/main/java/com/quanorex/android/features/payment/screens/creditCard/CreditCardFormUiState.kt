/*
 * Immutable state of the credit card payment screen: form inputs, price footer, currency
 * conversion choice, saved profile cards and loading flags, which the builder in this package
 * creates and copies.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.screens.creditCard.model.ProfileCardUiState

/**
 * Defaults give an empty, non-loading form with a blank footer; a null profileCreditCards means
 * cards were never set, since updateWithProfileCards always stores a list.
 */
data class CreditCardFormUiState(
    val loading: Boolean = false,
    val formDirty: Boolean = false,
    val inputFields: CreditCardFormInputs = CreditCardFormInputs(),
    val priceFooterModel: PriceFooterModel = PriceFooterModel(false, UiText.Empty, null, false),
    val dccOptions: DCCOptions? = null,
    val profileCreditCards: List<ProfileCardUiState>? = null,
    val loadingProfileCards: Boolean = false,
    val isLogged: Boolean = false,
    val discountOptionsUiModel: DiscountOptionsUiModel? = null
)
