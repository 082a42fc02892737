/*
 * Declares the shared size tokens: a dp scale from 0 to 106, spacing aliases that mirror that
 * scale one-to-one, and separate sp font sizes and letter spacings. The spacing entries hold no
 * numbers of their own, so editing a dimen entry also moves its matching spacing entry.
 */
package com.quanorex.android.common.core_ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val dimenNone = 0.dp
val dimenMinimum = 1.dp
val dimenTiny = 2.dp
val dimenSmall = 4.dp
val dimenSemiMedium = 6.dp
val dimenMedium = 8.dp
val dimenSemiRegular = 12.dp
val dimenRegular = 16.dp
val dimenSemiLarge = 20.dp
val dimenLarge = 24.dp
val dimenXLarge = 32.dp
val dimen2XLarge = 40.dp
val dimen3XLarge = 48.dp
val dimen4XLarge = 56.dp
val Dimen5XLarge = 64.dp
/**
 * The scale rises in steps of 4 to 8 dp up to 64, then jumps by 18 (64 to 82) and by 24 (82 to
 * 106).
 */
val dimen6XLarge = 82.dp
val dimen7XLarge = 106.dp

/**
 * This matches dimen3XLarge at 48.dp but is a separate literal, so the two can drift apart.
 */
val iconMinSize = 48.dp
val imgMaxSize = 150.dp
val imgMaxWidthSize = 180.dp

val spacingNone = dimenNone
val spacingMinimum = dimenMinimum
val spacingTiny = dimenTiny
val spacingSmall = dimenSmall
val spacingSemiMedium = dimenSemiMedium
val spacingMedium = dimenMedium
val spacingSemiRegular = dimenSemiRegular
val spacingRegular = dimenRegular
val spacingSemiLarge = dimenSemiLarge
val spacingLarge = dimenLarge
val spacingXLarge = dimenXLarge
val spacing2XLarge = dimen2XLarge
val spacing3XLarge = dimen3XLarge
val spacing4XLarge = dimen4XLarge
val spacing5XLarge = Dimen5XLarge
val spacing6XLarge = dimen6XLarge
val spacing7XLarge = dimen7XLarge

val roundShapeDimen = 16.dp

val fontSize4XS = 10.sp
val FontSize3XS = 11.sp
val fontSize2XS = 12.sp
val fontSizeXS = 13.sp
val fontSizeS = 14.sp
val fontSizeM = 16.sp
val fontSizeL = 18.sp
val fontSizeXL = 20.sp
val fontSize2XL = 22.sp
val fontSize3XL = 24.sp
val fontSize4XL = 28.sp
val fontSize5XL = 32.sp
val fontSize6XL = 36.sp
val fontSize7XL = 38.sp

/**
 * These are in sp, so letter spacing scales with the user's font size setting just as the font
 * sizes do.
 */
val letterSpacingS = 0.65.sp
val letterSpacingM = 0.7.sp
val letterSpacingL = 0.72.sp

val SpacingOTPXLarge = 56.dp

val loadingIconSize = 150.dp
