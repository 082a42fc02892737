/*
 * Describes a card payment option: accepted card types, discounts already applied, fields to fill
 * in and vault details, added to the shared type, description and total.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.payment.PaymentMethodId
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField

/**
 * Open, and extended by OnHoldIberiaPayPaymentMethod. dccAvailable is nullable and defaults to
 * false.
 */
open class IberiaPaymentMethod(
    val types: List<CreditCardType>,
    val appliedDiscounts: List<AppliedDiscount>,
    val requiredFields: List<RequiredPaymentField>,
    val vault: VaultDetails,
    type: PaymentMethodId,
    total: Double,
    description: String?,
    val dccAvailable: Boolean? = false,
) : PaymentMethod(type, description, total)
