/*
 * Immutable state for one upgrade offer card; since every field is a val, changing checked means
 * building a new instance, for example with copy.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.model

import com.quanorex.android.domain.common.screen.model.PriceModel

data class UpgradingOfferCardUiModel(
    val offerId: OfferId,
    val price: PriceModel,
    val totalAmount: Double,
    val infoDetail: UpgradingInfoDetail,
    val cabinType: CabinType,
    val checked: Boolean
)
