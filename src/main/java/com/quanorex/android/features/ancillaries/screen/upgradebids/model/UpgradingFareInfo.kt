/*
 * Pairs a cabin type with its list of condition texts, defaulting in the bid state to PREMIUM.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel

data class UpgradingFareInfo(
    val cabinType: AncillariesModel.AncillaryModel.CabinType,
    val conditionsList: List<UiText>
)
