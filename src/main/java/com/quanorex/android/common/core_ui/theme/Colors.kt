/*
 * Defines the app's fixed color palette as top-level Compose Color constants and builds one
 * Material 3 color scheme from them. Each ib-prefixed entry carries a PreviousColor annotation
 * holding a label, and aliases such as ibColorPrimary and textColorHint point at palette entries
 * instead of new values. The scheme maps the primary, secondary, surface and error roles onto the
 * red, grey and white entries. The dark scheme reuses the light one, so both modes render
 * identically.
 */
package com.quanorex.android.common.core_ui.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.common.utils.PreviousColor

/**
 * The suggested replacement, ibColorPrimaryOrange, is 0xffd68726, which differs from this value by
 * one step in the red and blue channels, so migrating shifts the shade very slightly.
 */
@Deprecated("Se sustituye por el ibColorPrimaryOrange en los fundations para estar alineados con web")
val yellow = Color(0xFFD58725)

@Deprecated(
    "el GreySemLight está deprecado deberia ser ibColorGrey400",
    ReplaceWith("ibColorGrey400"),
)
/**
 * This holds exactly the same value as ibColorGrey400 (0xffcccccc), so the suggested replacement
 * changes no pixels.
 */
val graySemiLight = Color(0xFFCCCCCC)

@PreviousColor(message = "Red")
val ibColorPrimaryRed500 = Color(0xffd7192d)
/**
 * This is an alias, not a copy of the literal, so changing ibColorPrimaryRed500 also changes the
 * primary color.
 */
val ibColorPrimary = ibColorPrimaryRed500
@PreviousColor(message = "RedDark")
val ibColorPrimaryRed700 = Color(0xffa8191a)
@PreviousColor(message = "Magnet")
val ibColorSecondaryFucsia = Color(0xffa20067)
@PreviousColor(message = "Purple")
val ibColorSecondaryPurple = Color(0xff7a5573)
@PreviousColor(message = "BlueGreen")
val ibColorSecondaryGreen = Color(0xff008673)
@PreviousColor(message = "YellowDark")
val ibColorPrimaryOrange = Color(0xffd68726)
@PreviousColor(message = "Black")
val ibColorGrey800 = Color(0xff333333)
@PreviousColor(message = "GreyDarker")
val ibColorGrey700 = Color(0xff666666)
@PreviousColor(message = "GrayDark")
val ibColorGrey600 = Color(0xff999999)
@PreviousColor(message = "Gray")
val ibColorGrey500 = Color(0xffb1b1b1)
@PreviousColor(message = "GraySemiLight")
val ibColorGrey400 = Color(0xffcccccc)
@PreviousColor(message = "GrayDark")
val ibColorGrey300 = Color(0xffdddddd)
@PreviousColor(message = "GrayLight")
val ibColorGrey200 = Color(0xffeeeeee)
@PreviousColor(message = "GrayLighter")
val ibColorGrey100 = Color(0xfffafafa)
@PreviousColor(message = "White")
val ibColorWhite = Color(0xffffffff)
@PreviousColor(message = "SemiTransparent")
val ibColorSemiTransparent = Color(0x85000000)
val ibColorGold = Color(0xff857650)
val ibColorInfinita = Color(0xff3e3a3a)
val ibColorPlatinum = Color(0xff5a5a59)
val ibColorSilver = Color(0xff8a8d8e)

val Bizum = Color(0xff05c0c7)
val MercadoPago = Color(0xff009ee3)
/**
 * Hint text follows ibColorGrey500, so editing that grey also restyles hints.
 */
val textColorHint = ibColorGrey500

/**
 * Roles not set here keep lightColorScheme's defaults. All container and surface roles are white,
 * and tertiary and error share ibColorPrimaryRed700.
 */
val lightScheme = lightColorScheme(
    primary = ibColorPrimaryRed500,
    onPrimary = ibColorWhite,
    primaryContainer = ibColorWhite,
    secondary = ibColorPrimaryRed500,
    onSecondary = ibColorWhite,
    secondaryContainer = ibColorWhite,
    tertiary = ibColorPrimaryRed700,
    onTertiary = ibColorWhite,
    tertiaryContainer = ibColorWhite,
    background = ibColorWhite,
    onBackground = ibColorGrey800,
    surface = ibColorWhite,
    onSurface = ibColorGrey800,
    surfaceVariant = ibColorWhite,
    surfaceTint = ibColorPrimaryRed500,
    inverseSurface = ibColorWhite,
    error = ibColorPrimaryRed700,
    onError = ibColorWhite,
    errorContainer = ibColorWhite,
    surfaceContainer = ibColorWhite,
    surfaceContainerHigh = ibColorWhite,
    surfaceContainerHighest = ibColorWhite,
    surfaceContainerLow = ibColorWhite,
    surfaceContainerLowest = ibColorWhite,
)

/**
 * This is the same scheme object, so choosing the dark theme yields exactly the light colors.
 */
val darkScheme = lightScheme
