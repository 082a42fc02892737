/*
 * Defines the app's color constants and a Material light palette built from them. Older names stay
 * as deprecated values whose messages point to their replacements. The PreviousColor annotation
 * tags many palette colors with an earlier name. LightColorPalette assigns these colors to
 * Material roles, and DarkColorPalette reuses it, so the theme function reads both from here.
 */
package com.quanorex.android.presentation.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.utils.PreviousColor

/**
 * Deprecated values keep older call sites compiling, and each message names the constant to switch
 * to.
 */
@Deprecated("Se sustituye por el ibColorPrimaryOrange en los fundations para estar alineados con web")
val yellow = Color(0xFFD58725)

@Deprecated("Se sustituye por el ibColorGrey700 en los fundations para estar alineados con web")
val grayDarker = Color(0xFF777777)

@Deprecated("el GreySemLight está deprecado deberia ser ibColorGrey500")
val graySemiLight = Color(0xFFCCCCCC)

/**
 * Paleta de colores Iberia
 */
@PreviousColor("Red")
val ibColorPrimaryRed500 = Color(0xFFD7192D)

@PreviousColor("RedDark")
val ibColorPrimaryRed700 = Color(0xFFA8191A)

@PreviousColor("Magnet")
val ibColorSecondaryFucsia = Color(0xFFA20067)

@PreviousColor("Purple")
val ibColorSecondaryPurple = Color(0xFF7A5573)

@PreviousColor("BlueGreen")
val ibColorSecondaryGreen = Color(0xFF008673)

@PreviousColor("YellowDark")
val ibColorPrimaryOrange = Color(0xFFD68726)

@PreviousColor("Black")
val ibColorGrey800 = Color(0xFF333333)

@PreviousColor("GreyDarker")
val ibColorGrey700 = Color(0xFF666666)

@PreviousColor("GrayDark")
val ibColorGrey600 = Color(0xFF999999)

@PreviousColor("Gray")
val ibColorGrey500 = Color(0xFFB1B1B1)

@PreviousColor("GrayLight")
val ibColorGrey200 = Color(0xFFEEEEEE)

@PreviousColor("GrayLighter")
val ibColorGrey100 = Color(0xFFFAFAFA)
/**
 * grayLighter refers to the same Color value as ibColorGrey100, so the two always match.
 */
val grayLighter = ibColorGrey100

@PreviousColor("White")
val ibColorWhite = Color(0xFFFFFFFF)

/**
 * The alpha byte 0x85 (133 of 255, about 52% opacity) over black RGB gives a translucent black.
 */
@PreviousColor("SemiTransparent")
val ibColorSemiTransparent = Color(0x85000000)

val ibColorGold = Color(0xFF857650)
val ibColorInfinita = Color(0xFF3E3A3A)
val ibColorPlatinum = Color(0xFF5A5A59)
val ibColorSilver = Color(0xFF8A8D8E)

val bizum = Color(0xFF05C0C7)

/**
 * Color del texto de hint
 */
val textColorHint = ibColorGrey500

/**
 * The secondary roles reuse the primary reds. Error uses red700 rather than a separate error
 * color.
 */
val LightColorPalette = lightColors(
    primary = ibColorPrimaryRed500,
    primaryVariant = ibColorPrimaryRed700,
    secondary = ibColorPrimaryRed500,
    secondaryVariant = ibColorPrimaryRed700,
    background = ibColorWhite,
    surface = ibColorWhite,
    error = ibColorPrimaryRed700,
    onPrimary = ibColorWhite,
    onSecondary = ibColorWhite,
    onBackground = ibColorGrey800,
    onSurface = ibColorGrey800,
    onError = ibColorWhite
)

/**
 * Dark mode gets the light palette unchanged, so IberiaTheme renders the same colors whatever
 * darkTheme is.
 */
val DarkColorPalette: Colors = LightColorPalette
