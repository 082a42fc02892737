/*
 * Defines the shared sizing scale: base dimensions in dp, spacing values that alias them one to
 * one, font sizes and letter spacing in sp. Each spacing name mirrors a dimen name, so changing a
 * dimen also changes its spacing twin.
 */
package com.quanorex.android.presentation.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// REGION: Dimens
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
val Dimen4XLarge = 56.dp
val Dimen5XLarge = 64.dp
/**
 * From 24dp the scale grows by 8dp up to 64dp, then jumps to 106dp at this step.
 */
val dimen6XLarge = 106.dp
// END REGION

// REGION: Spacing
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
val spacing4XLarge = Dimen4XLarge
val spacing5XLarge = Dimen5XLarge
val Spacing6XLarge = dimen6XLarge
// END REGION

// REGION: FontSize
val FontSize4XS = 10.sp
/**
 * Sizes grow by 1sp up to 14sp, then by 2sp up to 24sp, with larger steps after that.
 */
val FontSize3XS = 11.sp
val fontSize2XS = 12.sp
val fontSizeXS = 13.sp
val fontSizeS = 14.sp
val fontSizeM = 16.sp
val fontSizeL = 18.sp
val FontSizeXL = 20.sp
val fontSize2XL = 22.sp
val fontSize3XL = 24.sp
val FontSize4XL = 28.sp
val fontSize5XL = 32.sp
val fontSize6XL = 36.sp
val fontSize7XL = 38.sp
// END REGION

// REGION: LetterSpacing
val letterSpacingS = 0.65.sp
val letterSpacingM = 0.70.sp
val LetterSpacingL = 0.72.sp
// END REGION
