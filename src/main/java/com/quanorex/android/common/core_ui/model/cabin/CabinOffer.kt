/*
 * Ties each cabin tier to its theme colour and the seven upselling labels shown on its card, and
 * picks the tier from a cabin code with the same rules as CabinColor. A caller gets an entry from
 * getFromString and reads the colour and labels straight from it.
 */
package com.quanorex.android.common.core_ui.model.cabin

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The labels are positional: label1 to label7 line up with the numbered string resources of each
 * tier.
 */
enum class CabinOffer(
    val color: Color,
    val label1: UiText,
    val label2: UiText,
    val label3: UiText,
    val label4: UiText,
    val label5: UiText,
    val label6: UiText,
    val label7: UiText,
) {
    /**
     * The colours match CabinColor entry by entry, so both enums give the same colour for the same
     * code.
     */
    PREMIUM(
        ibColorSecondaryFucsia,
        UiText.StringResource(R.string.label_upselling_card_premiumEc1),
        UiText.StringResource(R.string.label_upselling_card_premiumEc2),
        UiText.StringResource(R.string.label_upselling_card_premiumEc3),
        UiText.StringResource(R.string.label_upselling_card_premiumEc4),
        UiText.StringResource(R.string.label_upselling_card_premiumEc5),
        UiText.StringResource(R.string.label_upselling_card_premiumEc6),
        UiText.StringResource(R.string.label_upselling_card_premiumEc7),
    ),
    ECONOMY(
        ibColorSecondaryPurple,
        UiText.StringResource(R.string.label_upselling_card_economy1),
        UiText.StringResource(R.string.label_upselling_card_economy2),
        UiText.StringResource(R.string.label_upselling_card_economy3),
        UiText.StringResource(R.string.label_upselling_card_economy4),
        UiText.StringResource(R.string.label_upselling_card_economy5),
        UiText.StringResource(R.string.label_upselling_card_economy6),
        UiText.StringResource(R.string.label_upselling_card_economy7),
    ),
    /**
     * TOURIST carries only empty texts, so a card built from it has no upselling lines to show.
     */
    TOURIST(
        ibColorPrimaryRed500,
        UiText.Empty,
        UiText.Empty,
        UiText.Empty,
        UiText.Empty,
        UiText.Empty,
        UiText.Empty,
        UiText.Empty,
    );

    companion object {
        /**
         * For example "N" gives ECONOMY, while null or "X" gives TOURIST.
         */
        fun getFromString(value: String?): CabinOffer {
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
