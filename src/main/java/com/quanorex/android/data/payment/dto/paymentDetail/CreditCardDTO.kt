/*
 * Extends PaymentMethodDetailDTO with a nullable card component and passes id, total and type up
 * unchanged.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class CreditCardDTO(
    id: String?,
    total: Double?,
    type: String?,
    val cardComponent: CardComponentDTO?
) : PaymentMethodDetailDTO(id, total, type) {

    /**
     * Pairs a list of card types with one PCI component, and either may be null.
     */
    data class CardComponentDTO(
        val cardTypeList: List<CreditCardTypeDTO>?,
        val pciComponent: PciComponentDTO?
    )

    data class CreditCardTypeDTO(
        val id: Int?,
        val code: String?
    )

    data class PciComponentDTO(
        val id: String?
    )
}
