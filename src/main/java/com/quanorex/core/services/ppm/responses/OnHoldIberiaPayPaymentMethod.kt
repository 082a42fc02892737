package com.quanorex.core.services.ppm.responses

import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.payment.PaymentMethodId
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField

/**
 * vaultDetails is also passed up as the parent's vault, so both properties hold the same object;
 * types is passed up as the parent's types.
 */
class OnHoldIberiaPayPaymentMethod(
    types: List<CreditCardType>,
    appliedDiscounts: List<AppliedDiscount>,
    requiredFields: List<RequiredPaymentField>,
    val vaultDetails: VaultDetails,
    val onholdOptionId: String,
    type: PaymentMethodId,
    total: Double,
    description: String?,
    dccAvailable: Boolean? = false
):IberiaPaymentMethod(types,appliedDiscounts,requiredFields,vaultDetails,type,total,description,dccAvailable)
