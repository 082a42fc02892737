/*
 * Pairs a cabin type with its display text. It maps single-letter cabin codes to three types and
 * picks a theme colour and a header image for each type.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.model

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple
import com.quanorex.android.common.core_ui.utils.UiText

data class CabinType(val type: Type, val description: UiText) {

    enum class Type(val value: String) {
        /**
         * These letters are matched against cabin class codes in UpgradingMapper.getCabinType.
         */
        ECONOMY("S"), PREMIUM_TOURIST("P"), BUSINESS("U")
    }

    fun getColor(): Color {
        return when (type) {
            Type.ECONOMY -> ibColorPrimaryRed500
            Type.PREMIUM_TOURIST -> ibColorSecondaryPurple
            Type.BUSINESS -> ibColorSecondaryFucsia
        }
    }

    fun getImageHeader(): Int {
        return when (type) {
            // ECONOMY shares the premium header image.
            Type.BUSINESS -> R.drawable.img_upg_business
            else -> R.drawable.img_upg_premium
        }
    }
}
