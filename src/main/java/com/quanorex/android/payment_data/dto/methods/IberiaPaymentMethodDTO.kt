/*
 * Open payment method holding card types, optional discounts, required field names, vault details
 * and a total, with the additional-field and DCC flags defaulting to false.
 */
package com.quanorex.android.payment_data.dto.methods

internal open class IberiaPaymentMethodDTO(
    val creditCardTypes: List<CreditCardTypeDTO>,
    val appliedDiscounts: List<AppliedDiscountDTO>?,
    val requiredFields: List<String>,
    val vault: VaultDetailsDTO,
    type: String,
    val total: Double,
    description: String?,
    val requiredAdditionalFields: Boolean = false,
    val dccAvailable: Boolean = false,
) : PaymentMethodDTO(type, description)
