/*
 * Maps a cabin code to the theme colour used to draw that cabin.
 */
package com.quanorex.android.common.core_ui.model.cabin

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple

enum class CabinColor(val color: Color) {
    PREMIUM(ibColorSecondaryFucsia),
    ECONOMY(ibColorSecondaryPurple),
    TOURIST(ibColorPrimaryRed500);

    companion object {
        fun getFromString(value: String?): CabinColor {
            // Only the exact codes "B" and "N" are recognised; null, an empty string or any other
            // code, lowercase included, falls back to TOURIST rather than failing.
            return when (value) {
                "B" -> PREMIUM
                "N" -> ECONOMY
                else -> {
                    TOURIST
                }
            }
        }
    }
}
