package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.RequiredPaymentField
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Always mapped to [AvailablePaymentMethods.PaymentMethod.IberiaPay]
 */
internal class OnHoldIberiaPayPaymentMethodDTO(
    val creditCardTypes: List<CreditCardTypeDTO>,
    val appliedDiscounts: List<AppliedDiscountDTO>?,
    val requiredFields: List<String>,
    val vaultDetails: VaultDetailsDTO,
    val onholdOptionId: String,
    type: String,
    val total: Double,
    description: String?,
    val dccAvailable: Boolean = false,
) : PaymentMethodDTO(type, description), DomainMappeable<AvailablePaymentMethods.PaymentMethod.IberiaPay> {
    /**
     * A null appliedDiscounts becomes an empty list. Arguments are passed by position, with null
     * in the fourth slot and onholdOptionId last, so their order must follow the IberiaPay
     * constructor.
     */
    override fun toDomain(): AvailablePaymentMethods.PaymentMethod.IberiaPay {
        return AvailablePaymentMethods.PaymentMethod.IberiaPay(
            creditCardTypes.map { it.toDomain() },
            appliedDiscounts.orEmpty().map { it.toDomain() },
            requiredFields.map {
                // Matching is exact and case-sensitive. "billTo_State" maps to State, but
                // "billTo_state" falls through to None. Any unknown name also becomes None rather
                // than failing, so a list like ["billTo_city", "x"] yields [City, None].
                when (it) {
                    "billTo_city" -> RequiredPaymentField.City
                    "billTo_State" -> RequiredPaymentField.State
                    "billTo_country" -> RequiredPaymentField.BillToCountry
                    "billTo_street1" -> RequiredPaymentField.Street
                    "billTo_postalCode" -> RequiredPaymentField.PostalCode
                    "issueCountry" -> RequiredPaymentField.IssueCountry
                    else -> RequiredPaymentField.None
                }
            },
            null,
            VaultDetails(vaultDetails.id),
            dccAvailable,
            total,
            onholdOptionId
        )
    }
}
