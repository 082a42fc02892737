/*
 * Flattens a partner domain model into a user-level partner record and then maps that record onto
 * the profile screen's UI model. The secondary constructor fills every field from the model's
 * optional product, and the mapping function turns the stored strings back into an icon resource
 * and a tier value.
 */
package com.quanorex.core.entities.user

import com.quanorex.android.R
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.presentation.screens.member.model.PartnerProfileInfoUiModel
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel

data class UserPartner(
    val partnerCode: String,
    val identifier: String,
    val discountPercentage: Int,
    val productDescription: String = "",
    val priority: String,
    val tier: String,
    val startDate: String
) {

    /**
     * When the product is null, every product-derived field becomes "" and the discount becomes 0,
     * so the tier later maps to UNKNOWN. The partner code comes from the model's own identifier,
     * while identifier holds the product's identifier.
     */
    constructor(domainModel: PartnerDomainModel) : this(
        partnerCode = domainModel.identifier,
        identifier = domainModel.product?.identifier ?: "",
        discountPercentage = domainModel.product?.percentDiscount ?: 0,
        productDescription = domainModel.product?.description ?: "",
        priority = domainModel.product?.priority ?: "",
        tier = domainModel.product?.tier?.toString() ?: "",
        startDate = domainModel.product?.startDate ?: ""
    )

    /**
     * Two known partner codes get dedicated icons and any other code gets the placeholder. Tier
     * strings that match none of the three listed values, such as "", map to UNKNOWN. A discount
     * of 15 becomes 15.0.
     */
    fun toPartnerProfileInfoUiModel(): PartnerProfileInfoUiModel =
        PartnerProfileInfoUiModel(
            identifier = this.partnerCode,
            icon = when (this.partnerCode) {
                "SAN" -> R.drawable.ic_partner_santander_vertical
                "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
                else -> R.drawable.ic_partner_placeholder
            },
            name = this.productDescription,
            tier = when (this.tier) {
                "PREMIUM" -> PartnerProductTierDomainModel.PREMIUM
                "ELITE" -> PartnerProductTierDomainModel.ELITE
                "BASIC" -> PartnerProductTierDomainModel.BASIC
                else -> PartnerProductTierDomainModel.UNKNOWN
            },
            discount = this.discountPercentage.toDouble()
        )
}
