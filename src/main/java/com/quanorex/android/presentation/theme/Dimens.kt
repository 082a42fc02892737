package com.quanorex.android.presentation.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// REGION: Dimens
val DimenNone = 0.dp
val DimenMinimum = 1.dp
val DimenTiny = 2.dp
val DimenSmall = 4.dp
val DimenSemiMedium = 6.dp
val DimenMedium = 8.dp
val DimenSemiRegular = 12.dp
val DimenRegular = 16.dp
val DimenSemiLarge = 20.dp
val DimenLarge = 24.dp
val DimenXLarge = 32.dp
val Dimen2XLarge = 40.dp
val Dimen3XLarge = 48.dp
val Dimen4XLarge = 56.dp
val Dimen5XLarge = 64.dp
/**
 * Jumps to 106dp after 64dp and breaks the step pattern of the sizes above.
 */
val Dimen6XLarge = 106.dp
// END REGION

// REGION: Spacing
val SpacingNone = DimenNone
/**
 * Spacing values alias the Dimen scale, so changing a Dimen also moves the matching spacing.
 */
val SpacingMinimum = DimenMinimum
val SpacingTiny = DimenTiny
val SpacingSmall = DimenSmall
val SpacingSemiMedium = DimenSemiMedium
val SpacingMedium = DimenMedium
val SpacingSemiRegular = DimenSemiRegular
val SpacingRegular = DimenRegular
val SpacingSemiLarge = DimenSemiLarge
val SpacingLarge = DimenLarge
val SpacingXLarge = DimenXLarge
val Spacing2XLarge = Dimen2XLarge
val Spacing3XLarge = Dimen3XLarge
val Spacing4XLarge = Dimen4XLarge
val Spacing5XLarge = Dimen5XLarge
val Spacing6XLarge = Dimen6XLarge
// END REGION

// REGION: FontSize
val FontSize4XS = 10.sp
/**
 * Font sizes use sp and scale with the user's text size setting, unlike the dp values.
 */
val FontSize3XS = 11.sp
val FontSize2XS = 12.sp
val FontSizeXS = 13.sp
val FontSizeS = 14.sp
val FontSizeM = 16.sp
val FontSizeL = 18.sp
val FontSizeXL = 20.sp
val FontSize2XL = 22.sp
val FontSize3XL = 24.sp
val FontSize4XL = 28.sp
val FontSize5XL = 32.sp
val FontSize6XL = 36.sp
val FontSize7XL = 38.sp
// END REGION

// REGION: LetterSpacing
val LetterSpacingS = 0.65.sp
val LetterSpacingM = 0.70.sp
val LetterSpacingL = 0.72.sp
// END REGION
