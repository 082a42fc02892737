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
 * Every style fixes its own colour, so one passed straight to Text paints in that colour even on a
 * themed surface. Override it with copy(color = ...) at the call site rather than editing the
 * shared style.
 */
val HeadlineExtraBig = TextStyle(
    color = ibColorWhite,
    fontSize = fontSize6XL,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSize7XL,
)
/**
 * lineHeight equals fontSize here, which leaves no extra leading. Multi-line headlines sit tight,
 * and tall glyphs can reach the neighbouring line.
 */
val HeadlineBigBold = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSize2XL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSize2XL,
)
val HeadlineBig = TextStyle(
    color = ibColorPrimaryRed500,
    fontSize = fontSize2XL,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSize2XL,
)
val HeadlineMedium = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSizeM,
)
/**
 * Title and label styles set no fontFamily, so they use the default family rather than
 * iberiaHeadlineFamily.
 */
val TitleMedium = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM,
)
val TitleSmallBold = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Bold,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM,
)
val TitleSmall = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSize2XS,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM,
)
val SubtitleMediumBold = TextStyle(
    color = ibColorWhite,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    lineHeight = fontSizeL,
)
val SubtitleMedium = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val LabelLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
/**
 * The font size and line height come from different steps of the scale. Check the two together
 * when editing either.
 */
val LabelXLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXL,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
val LabelMedium = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val LabelMediumBlack = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val LabelSmallBoldMid = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Medium,
    lineHeight = fontSizeM,
)
val LabelSmall = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSize2XS,
    lineHeight = fontSizeM,
)
/**
 * BodyExtraLarge, BodyExtraBig, BodyLarge and BodyMedium set no lineHeight. Line spacing then
 * comes from the font's own metrics and changes if iberiaHeadlineFamily changes.
 */
val BodyExtraLarge = TextStyle(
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
val BodyLarge = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeL,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
)
val BodyMedium = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    fontFamily = iberiaHeadlineFamily,
)
val BodySmall = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val BodySmallCentered = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Center,
    lineHeight = fontSizeM,
)
val BodySemibold = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
val WhiteLink = TextStyle(
    color = ibColorWhite,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM,
)
val BodySmallSpaced = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    letterSpacing = letterSpacingM,
    lineHeight = fontSizeM,
)
val BodySmallMedium = TextStyle(
    color = ibColorGrey700,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Medium,
    lineHeight = fontSizeM,
)
/**
 * The strike-through comes from the style itself. Any text given this style is crossed out, so use
 * it only for a replaced value.
 */
val OutdatedPrice = TextStyle(
    color = ibColorGrey500,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Medium,
    textDecoration = TextDecoration.LineThrough,
    lineHeight = fontSizeS,
)
val OutdatedPriceBold = TextStyle(
    color = ibColorGrey500,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    textDecoration = TextDecoration.LineThrough,
    lineHeight = fontSizeL,
)
/**
 * The line height is taken from a larger step of the scale than the font size. This gives a single
 * row of text a tall box, so changing either value shifts the surrounding layout.
 */
val Locator = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaTextFamily,
    lineHeight = fontSize5XL,
)
val FooterPrice = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeL,
    fontWeight = FontWeight.Normal,
    fontFamily = iberiaTextFamily,
    lineHeight = fontSize3XL,
)
val ButtonNegative = TextStyle(
    color = ibColorGrey600,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val ButtonPositive = TextStyle(
    color = ibColorPrimaryRed500,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val FormValueStyle = TextStyle(
    color = ibColorGrey800,
    fontSize = fontSizeM,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSizeM,
)
/**
 * This matches FormValueStyle except for the colour. Keep size, family and line height in step so
 * switching between them does not move the layout.
 */
val DisabledFormValueStyle = TextStyle(
    color = ibColorGrey500,
    fontSize = fontSizeM,
    fontFamily = iberiaHeadlineFamily,
    lineHeight = fontSizeM,
)
val FormHintLabelStyle = TextStyle(
    color = textColorHint,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
val FormHintStyle = TextStyle(
    color = textColorHint,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM,
)
/**
 * Only colour and size are set, so line height, weight and font family stay unspecified. Its
 * vertical space can differ from the other form styles, which all pin lineHeight to fontSizeM.
 */
val FormErrorStyle = TextStyle(
    color = ibColorPrimaryRed700,
    fontSize = fontSizeS,
)

@Preview
@Composable
fun PreviewTypography() {
    // The preview is wrapped in IberiaTheme so theme-provided values, not bare defaults, are in
    // effect while rendering.
    IberiaTheme {
        Column {
            Row {
                Column {
                    Text("Headline M bold", style = HeadlineMedium)
                    Text("Headline M", style = HeadlineMedium)
                    Text("Title M", style = TitleMedium)
                    Text("Subtitle Bold", style = SubtitleMediumBold)

                    Text("Subtitle", style = SubtitleMedium)
                }
                Column {
                    Text("Brand body accent", style = HeadlineBigBold)
                    Text("Brand headline", style = HeadlineExtraBig)
                    Text("Modal label", style = LabelLarge)
                    Text("Body Bold", style = BodyExtraLarge)
                }
            }
            Row {
                Column {
                    Text("Title Small Bold", style = TitleSmallBold)
                    Text("Title Small", style = TitleSmall)

                    Text("Body Small", style = BodySmall)
                    Text("Body semibold", style = BodySemibold)
                    Text("White link", style = WhiteLink)
                    Text("Body small Spaced", style = BodySmallSpaced)
                }
                Column {
                    Text("Headline Big", style = HeadlineBig)
                    Text("Label M", style = LabelMedium)
                    Text("Label M Black", style = LabelMediumBlack)
                    Text("Label S bold Mid", style = LabelSmallBoldMid)
                    Text("Label S", style = LabelSmall)
                }
            }
            Text("Buttons", style = LabelXLarge)
        }
    }
}
