/*
 * Either a list of cabin conditions, or only the cabin type for a know-more link.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.model

import com.quanorex.android.common.core_ui.utils.UiText

sealed class UpgradingInfoDetail {
    data class KnowMore(val cabinType: CabinType.Type): UpgradingInfoDetail()
    data class ListDetails(
        val list: List<UiText>
    ): UpgradingInfoDetail()
}
