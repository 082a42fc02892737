/*
 * Maps a domain partner to the UI models the member screens use; both pick a logo by identifier,
 * with a placeholder fallback, and give a missing product an empty name and a 0.0 discount.
 */
package com.quanorex.android.presentation.screens.member.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.presentation.screens.member.model.PartnerProfileInfoUiModel
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel

fun PartnerDomainModel.toUi(): PartnerUiModel {
    // "SAN", "IBC" and "SUN" have logos; any other identifier, such as "ECE", gets the
    // placeholder.
    val logoRes = when (identifier) {
        "SAN" -> R.drawable.ic_partner_santander_vertical
        "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
        "SUN" -> R.drawable.ic_partner_university_vertical
        else -> R.drawable.ic_partner_placeholder
    }

    // selected always starts false, so this mapper never marks a partner as chosen.
    return PartnerUiModel(
        icon = logoRes,
        identifier = identifier,
        name = product?.description ?: "",
        discount = product?.percentDiscount?.toDouble() ?: 0.0,
        selected = false
    )
}


/**
 * Uses the same logos and defaults as toUi, and also keeps the product tier, which stays null when
 * product is null.
 */
fun PartnerDomainModel.toPartnerProfileInfoUiModel(): PartnerProfileInfoUiModel {
    return PartnerProfileInfoUiModel(
        identifier = identifier,
        icon = when (identifier) {
            "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
            "SAN" -> R.drawable.ic_partner_santander_vertical
            "SUN" -> R.drawable.ic_partner_university_vertical
            else -> R.drawable.ic_partner_placeholder
        },
        name = product?.description ?: "",
        tier = product?.tier,
        discount = product?.percentDiscount?.toDouble() ?: 0.0
    )
}
