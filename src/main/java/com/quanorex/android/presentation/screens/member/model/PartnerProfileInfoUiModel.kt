/*
 * Carries one partner's profile display data: a drawable resource icon, an identifier, a name, an
 * optional domain tier and a discount.
 */
package com.quanorex.android.presentation.screens.member.model

import androidx.annotation.DrawableRes
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel

data class PartnerProfileInfoUiModel(
    val identifier: String,
    @DrawableRes val icon: Int,
    val name: String,
    val tier: PartnerProductTierDomainModel?,
    val discount: Double,
)
