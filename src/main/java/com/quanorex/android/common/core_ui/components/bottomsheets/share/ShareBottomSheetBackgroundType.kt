/*
 * Names the share sheet background styles, each carrying a two-color list from the theme palette.
 * PLAY and STATIC_RED hold the same red pair.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.share

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700

enum class ShareBottomSheetBackgroundType(val colors: List<Color>) {
    PLAY(listOf(ibColorPrimaryRed500,ibColorPrimaryRed700)),
    STATIC_RED(listOf(ibColorPrimaryRed500,ibColorPrimaryRed700)),
    /**
     * The white style uses the light grey 200 to 500 pair rather than pure white.
     */
    STATIC_WHITE(listOf(ibColorGrey200,ibColorGrey500)),
    STATIC_BLACK(listOf(ibColorGrey800,ibColorGrey400))

}
