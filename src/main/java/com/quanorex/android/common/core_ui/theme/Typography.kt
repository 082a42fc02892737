/*
 * Defines a fixed set of top-level Compose TextStyle values and a preview that lays many of them
 * out for visual checking. Each style is built from shared color, size, letter-spacing and
 * font-family tokens, so changing a token changes every style that uses it. Each style is created
 * once as an immutable value, and screens reuse those same instances. Any field a style leaves out
 * stays unspecified and is settled when the text is drawn, so styles without a lineHeight or
 * fontWeight do not force one.
 */
package com.quanorex.android.common.core_ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Line height comes from a different size token than the font size, while most styles in the
 * headline family below use one token for both.
 */
val headlineExtraBig = TextStyle(
    color = ibColorWhite,
    fontSize = fontSize6XL,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSize7XL,
)
/**
 * Font size and line height share one token, so lines sit one font size apart with no extra
 * leading. headlineBig below keeps this and differs only in color and weight.
 */
val headlineBigBold = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSize2XL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSize2XL,
)
val headlineBig = TextStyle(
    color = ibColorPrimaryRed500,
    fontSize = fontSize2XL,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSize2XL,
)
val headlineMedium = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSizeM,
)
/**
 * This is the first of four styles that set letterSpacing. titleMedium, titleSmallBold and
 * titleSmall use letterSpacingS, and bodySmallSpaced uses letterSpacingM.
 */
val titleMedium = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM,
)
val titleSmallBold = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Bold,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM,
)
/**
 * No fontWeight is set, so the weight stays unspecified and resolves to the normal weight when
 * drawn.
 */
val titleSmall = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSize2XS,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM,
)
val subtitleMediumBold = TextStyle(
    color = ibColorWhite,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    lineHeight = fontSizeL,
)
val subtitleMedium = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val labelLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
val LabelXLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXL,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
/**
 * labelMedium and labelMediumBlack differ only in color, so choosing between them changes nothing
 * else.
 */
val labelMedium = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val labelMediumBlack = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val labelSmallBoldMid = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Medium,
    lineHeight = fontSizeM,
)
val labelSmall = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSize2XS,
    lineHeight = fontSizeM,
)
/**
 * This style and the next three set no lineHeight, so their line spacing follows the font's own
 * metrics rather than a size token.
 */
val bodyExtraLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
)
val BodyExtraBig = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSize4XL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
)
val bodyLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
)
val bodyMedium = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
)
val bodySmall = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
/**
 * This is bodySmall plus centered alignment. The alignment only shows when the text is laid out
 * wider than its content, for example inside a full-width modifier.
 */
val bodySmallCentered = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Center,
    lineHeight = fontSizeM,
)
val bodySemibold = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
val whiteLink = TextStyle(
    color = ibColorWhite,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
val bodySmallSpaced = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    letterSpacing = letterSpacingM,
    lineHeight = fontSizeM,
)
val bodySmallMedium = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Medium,
    lineHeight = fontSizeM,
)
/**
 * Both strike-through styles keep the same grey color. They differ in size, weight and line
 * height.
 */
val outdatedPrice = TextStyle(
    color = ibColorGrey500,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Medium,
    textDecoration = TextDecoration.LineThrough,
    lineHeight = fontSizeS,
)
val outdatedPriceBold = TextStyle(
    color = ibColorGrey500,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    textDecoration = TextDecoration.LineThrough,
    lineHeight = fontSizeL,
)
val locator = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaTextFamily,
    lineHeight = fontSize5XL,
)
/**
 * footerPrice and highlightPrice differ only in weight, so swapping one for the other keeps the
 * same line height.
 */
val footerPrice = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeL,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaTextFamily,
    lineHeight = fontSize3XL,
)
val highlightPrice = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaTextFamily,
    lineHeight = fontSize3XL,
)
val regularText = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaTextFamily,
)
/**
 * buttonNegative and buttonPositive differ only in color.
 */
val buttonNegative = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val buttonPositive = TextStyle(
    color = ibColorPrimaryRed500,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val formValueStyle = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSizeM,
)
/**
 * This matches formValueStyle except for a greyer color, so a disabled field drawn with it keeps
 * the same size and spacing.
 */
val disabledFormValueStyle = TextStyle(
    color = ibColorGrey500,
    fontSize = fontSizeM,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSizeM,
)
val formHintLabelStyle = TextStyle(
    color = textColorHint,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val formHintStyle = TextStyle(
    color = textColorHint,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
/**
 * Only color and size are set here. Font family, weight and line height stay unspecified.
 */
val formErrorStyle = TextStyle(
    color = ibColorPrimaryRed700,
    fontSize = fontSizeS,
)

@Preview
@Composable
fun PreviewTypography() {
    // Every style shown sets its own color, and Text uses that color when no color argument is
    // passed, so the theme does not recolor these samples.
    IberiaTheme {
        Column {
            // Each of the two rows holds two columns of four to six samples. With no modifiers,
            // each column is only as wide as its longest sample.
            Row {
                Column {
                    Text("Headline M bold", style = headlineMedium)
                    Text("Headline M", style = headlineMedium)
                    Text("Title M", style = titleMedium)
                    Text("Subtitle Bold", style = subtitleMediumBold)

                    Text("Subtitle", style = subtitleMedium)
                }
                Column {
                    Text("Brand body accent", style = headlineBigBold)
                    Text("Brand headline", style = headlineExtraBig)
                    Text("Modal label", style = labelLarge)
                    // bodyExtraLarge has no lineHeight, so this sample's height follows the font
                    // metrics rather than a size token, unlike its neighbours.
                    Text("Body Bold", style = bodyExtraLarge)
                }
            }
            Row {
                Column {
                    Text("Title Small Bold", style = titleSmallBold)
                    Text("Title Small", style = titleSmall)

                    Text("Body Small", style = bodySmall)
                    Text("Body semibold", style = bodySemibold)
                    Text("White link", style = whiteLink)
                    Text("Body small Spaced", style = bodySmallSpaced)
                }
                Column {
                    Text("Headline Big", style = headlineBig)
                    Text("Label M", style = labelMedium)
                    Text("Label M Black", style = labelMediumBlack)
                    Text("Label S bold Mid", style = labelSmallBoldMid)
                    Text("Label S", style = labelSmall)
                }
            }
            // This sample sits in the outer Column after both rows, so it appears below them
            // rather than in a column.
            Text("Buttons", style = LabelXLarge)
        }
    }
}
