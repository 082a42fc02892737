/*
 * Defines the app's shared text styles as top-level TextStyle values, plus a preview that renders
 * most of them. Each style combines font size, weight, colour, line height and sometimes letter
 * spacing or font family, all taken from tokens declared elsewhere in this theme package. Screens
 * pick a style by passing it to a Text call's style parameter. PreviewTypography shows the styles
 * one under another so changes to the tokens can be checked by eye.
 */
package com.quanorex.android.presentation.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/**
 * The line height is one size token above the font size, which leaves room between lines. This
 * only compiles because the font-size tokens are TextUnit values, the type lineHeight takes.
 */
val HeadlineExtraBig: TextStyle = TextStyle(
    fontFamily = iberiaHeadlineFamily,
    fontSize = fontSize6XL,
    color = ibColorWhite,
    lineHeight = fontSize7XL
)

/**
 * Same family, size and line height as headlineBig. The two differ only in weight and colour. A
 * line height equal to the font size gives tightly stacked lines.
 */
val headlineBigBold = TextStyle(
    fontFamily = iberiaHeadlineFamily,
    fontSize = fontSize2XL,
    fontWeight = FontWeight.Bold,
    color = ibColorGrey800,
    lineHeight = fontSize2XL
)

val headlineBig = TextStyle(
    fontFamily = iberiaHeadlineFamily,
    fontSize = fontSize2XL,
    fontWeight = FontWeight.Normal,
    color = ibColorPrimaryRed500,
    lineHeight = fontSize2XL
)

val headlineMedium = TextStyle(
    fontFamily = iberiaHeadlineFamily,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    color = ibColorGrey800,
    lineHeight = fontSizeM
)

/**
 * No fontFamily is set, unlike the headline styles, so the family comes from Compose's defaults
 * for unset fields. The same holds for every style here that omits it.
 */
val titleMedium = TextStyle(
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    color = grayDarker,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM
)

/**
 * Matches titleMedium, including the letter spacing, except for the smaller size and bold weight.
 */
val titleSmall = TextStyle(
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Bold,
    color = grayDarker,
    letterSpacing = letterSpacingS,
    lineHeight = fontSizeM
)

/**
 * The white colour only reads on a dark background. The line height is one step above the font
 * size, while subtitleMedium pins it to the font size.
 */
val SubtitleMediumBold = TextStyle(
    color =  ibColorWhite,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold,
    lineHeight = fontSizeL
)

val subtitleMedium = TextStyle(
    color =  ibColorGrey600,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM
)

val labelLarge = TextStyle(
    color =  ibColorGrey800,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM
)

val labelMedium = TextStyle(
    color =  ibColorGrey600,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM
)

val labelSmall = TextStyle(
    color =  ibColorGrey800,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Medium,
    lineHeight = fontSizeM
)


/**
 * Unlike its siblings, no lineHeight is given, so it stays unspecified and line spacing follows
 * the font's own metrics.
 */
val bodyMedium = TextStyle(
    fontFamily = iberiaHeadlineFamily,
    color =  ibColorGrey800,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Bold
)

val bodySmall = TextStyle(
    color =  ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM
)


/**
 * Identical to bodySmall apart from center alignment. The alignment only shows when the Text is
 * wider than its content.
 */
val bodySmallCentered = TextStyle(
    color =  ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Center,
    lineHeight = fontSizeM
)

val bodySemibold = TextStyle(
    color =  ibColorGrey800,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM
)

/**
 * Same values as bodySemibold except the white colour.
 */
val whiteLink = TextStyle(
    color =  ibColorWhite,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.SemiBold,
    lineHeight = fontSizeM
)

/**
 * Differs from bodySmall only by letterSpacingM, a wider step than the letterSpacingS used by the
 * title styles.
 */
val bodySmallSpaced = TextStyle(
    color =  ibColorGrey600,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    letterSpacing = letterSpacingM,
    lineHeight = fontSizeM
)

val tabBar = TextStyle(
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Medium,
    color = grayDarker,
    lineHeight = fontSizeM
)

/**
 * A medium font size inside a much taller 5XL line height gives a tall line box around a single
 * line of text.
 */
val Locator = TextStyle(
    fontFamily = iberiaTextFamily,
    fontSize = fontSizeM,
    fontWeight = FontWeight.Normal,
    color = ibColorGrey800,
    lineHeight = fontSize5XL
)

val footerPrice = TextStyle(
    fontFamily = iberiaTextFamily,
    fontSize = fontSizeL,
    fontWeight = FontWeight.Normal,
    color = ibColorGrey800,
    lineHeight = fontSize3XL
)

/**
 * ButtonNegative and ButtonPositive match in size, weight and line height and differ only in
 * colour, so a size change must be made to both.
 */
val ButtonNegative = TextStyle(
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    color = ibColorGrey600,
    lineHeight = fontSizeM
)
val ButtonPositive = TextStyle(
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    color = ibColorPrimaryRed500,
    lineHeight = fontSizeM
)

/**
 * No fontWeight is set, so the weight falls back to the default normal weight.
 */
val formValueStyle = TextStyle(
    color = ibColorGrey800,
    fontFamily = iberiaHeadlineFamily,
    fontSize = fontSizeM,
    lineHeight = fontSizeM
)

/**
 * The hint label and the hint share colour and weight. The label uses the smaller 2XS size.
 */
val formHintLabelStyle = TextStyle(
    color = textColorHint,
    fontSize = fontSize2XS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM
)

val formHintStyle = TextStyle(
    color = textColorHint,
    fontSize = fontSizeXS,
    fontWeight = FontWeight.Normal,
    lineHeight = fontSizeM
)

/**
 * Only colour and size are set. Line height, weight and family all stay unspecified and are
 * resolved from defaults.
 */
val formErrorStyle = TextStyle(
    color = ibColorPrimaryRed700,
    fontSize = fontSizeS
)

/**
 * Renders the styles in the order listed, each as its own Text with a doubled spacer between. The
 * four form styles are not included, so they never appear in this preview.
 */
@Preview()
@Composable
fun PreviewTypography() {
    IberiaTheme {
        IberiaTheme {
            // The Column's grey background sits behind the card so its edges stay visible. The
            // spacing passes mSpacing.doubleSpacing directly here, while the spacers inside the
            // card call getSpacing() on it.
            Column(
                modifier = Modifier.background(grayLighter),
                verticalArrangement = Arrangement.spacedBy(mSpacing.doubleSpacing)
            ) {
                // Every sample is emitted inside the card's content lambda, so adding a style to
                // the preview means adding a Text and spacer pair here.
                ExpandableCard(expandItem = true, content = {
                    Text(text = "Headline Extra Bold", style = HeadlineExtraBig)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "Headline Big Bold", style = headlineBigBold)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "Headline Big", style = headlineBig)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "Headline Medium", style = headlineMedium)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "TABBAR NUM (MAIS PUS)", style = tabBar)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "FOOTER TITLE (CÃ“D RESERVA)", style = titleMedium)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "FOOTER PRICE (MAIS RS)", style = footerPrice)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "CARD DESIGN TITLE", style = titleSmall)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "SUBTITLE MEDIUM BOLD (HEADER)", style = SubtitleMediumBold)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "SUBTITLE MEDIUM", style = subtitleMedium)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "LABEL LARGE", style = labelLarge)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "LABEL MEDIUM", style = labelMedium)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "LABEL SMALL (MILES)", style = labelSmall)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BODY MEDIUM (CIA CODE)", style = bodyMedium)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BODY SMALL", style = bodySmall)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BODY SMALL CENTERED", style = bodySmallCentered)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BODY SEMIBOLD (TIME TABLE)", style = bodySemibold)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "WHITE LINK", style = whiteLink)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BODY SMALL SPACED (TYPE)", style = bodySmallSpaced)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "LOCATOR", style = Locator)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BUTTON NEGATIVE", style = ButtonNegative)
                    Spacer(mSpacing.doubleSpacing.getSpacing())
                    Text(text = "BUTTON POSITIVE", style = ButtonPositive)
                })
            }
        }
    }
}
