package com.quanorex.android.common.core_ui.theme

/**
 * Design-system access point read as SDS.spacingX / SDS.colors.x; the values are the Dimens and
 * Colors of this theme.
 */
object SDS {
    val spacingTiny = dimenTiny
    val spacingSmall = dimenSmall
    val spacingMedium = dimenMedium

    val colors = Colors

    object Colors {
        val iconColorPrimary = ibColorPrimaryRed500
    }
}
