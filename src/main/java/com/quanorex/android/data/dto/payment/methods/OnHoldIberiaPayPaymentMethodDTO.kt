package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.RequiredPaymentField
import com.quanorex.android.domain.common.entities.payment.VaultDetails

class OnHoldIberiaPayPaymentMethodDTO(
    val creditCardTypes: List<CreditCardTypeDTO>,
    val appliedDiscounts: List<AppliedDiscountDTO>?,
    val requiredFields: List<String>,
    val vaultDetails: VaultDetailsDTO,
    val onholdOptionId: String,
    type: String,
    val total: Double,
    description: String?
) : PaymentMethodDTO(type, description),
    DomainMappeable<AvailablePaymentMethods.PaymentMethod.IberiaPay> {

    override fun toDomain() =
        AvailablePaymentMethods.PaymentMethod.IberiaPay(
            onHoldOptionId = onholdOptionId,
            requiredFields = requiredFields.map {
                // Each raw field name maps to one enum value by exact, case-sensitive match, so
                // "billTo_state" becomes None rather than State; unknown names never fail, and the
                // result keeps the input's length and order.
                when (it) {
                    "billTo_country" -> RequiredPaymentField.BillToCountry
                    "billTo_city" -> RequiredPaymentField.City
                    "billTo_street1" -> RequiredPaymentField.Street
                    "billTo_postalCode" -> RequiredPaymentField.PostalCode
                    "issueCountry" -> RequiredPaymentField.IssueCountry
                    "billTo_State" -> RequiredPaymentField.State
                    else -> RequiredPaymentField.None
                }
            },
            total = total,
            creditCardTypes = creditCardTypes.map { it.toDomain() },
            appliedDiscounts = (appliedDiscounts ?: emptyList()).map { it.toDomain() },
            vault = VaultDetails(vaultDetails.id),
            additionalFields = null

        )
}
