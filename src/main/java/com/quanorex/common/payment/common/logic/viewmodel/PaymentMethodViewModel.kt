/*
 * Immutable display state for one payment option: its id, drawable resource, optional text and
 * whether it is selected.
 */
package com.quanorex.common.payment.common.logic.viewmodel

import androidx.annotation.DrawableRes
import com.quanorex.core.services.ppm.responses.PaymentMethodId

data class PaymentMethodViewModel(
    val paymentMethodId: PaymentMethodId,
    @DrawableRes val imageResoure: Int,
    val text: String?,
    val selected: Boolean,
)
