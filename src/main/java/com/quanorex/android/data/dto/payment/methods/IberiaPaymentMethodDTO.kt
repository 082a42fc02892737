/*
 * Open payment method with card types, optional discounts, vault details, required field names and
 * total; requiredAdditionalFields defaults to false.
 */
package com.quanorex.android.data.dto.payment.methods

open class IberiaPaymentMethodDTO(
    val creditCardTypes: List<CreditCardTypeDTO>,
    val appliedDiscounts: List<AppliedDiscountDTO>?,
    val requiredFields: List<String>,
    val vault: VaultDetailsDTO,
    type: String,
    val total: Double,
    description: String?,
    val requiredAdditionalFields: Boolean = false
) : PaymentMethodDTO(type, description)
