/*
 * Renders a column of on-hold conditions, each a row with an icon beside styled text.
 * OnHoldConditions builds four AnnotatedStrings and passes each, with a drawable, to the private
 * OnHoldConditionText row. The first string merges the remaining hours, a formatted deadline and
 * an optional city. The other three come straight from string resources. A preview at the end
 * renders the column with sample values inside the app theme.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The caller supplies hours already formatted as text, because it is only spliced into a resource
 * string. A null timeLimits or an empty referenceCity only shortens the first row and never hides
 * it.
 */
@Composable
fun OnHoldConditions(
    modifier: Modifier = Modifier,
    hours: String,
    timeLimits: LocalDateTime?,
    referenceCity: String,
) {
    // The horizontal padding applies after the caller's modifier, so it adds to any padding the
    // caller already set.
    Column(
        modifier = modifier.padding(horizontal = spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Two spans with different colours and weights make the countdown read as a grey lead-in
        // followed by an emphasised deadline.
        OnHoldConditionText(
            modifier = Modifier.padding(vertical = spacingMedium),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = ibColorGrey600,
                        fontSize = fontSizeXS,
                    ),
                ) {
                    // The resource is expected to hold the literal token {{onhold}}, which is
                    // replaced by hours, so "24" gives the sentence with 24 in place of the token.
                    // If the token is missing, the text appears without the hours.
                    append(
                        stringResource(id = R.string.label_onhold_info_time_remaining)
                            .replace(
                                oldValue = "{{onhold}}",
                                newValue = hours,
                            ),
                    )
                }
                // This span is appended straight after the first, so its leading space is the only
                // separator between the two.
                withStyle(
                    style = SpanStyle(
                        color = ibColorGrey700,
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.Medium,
                    ),
                ) {
                    // The pattern uses the formatter's default locale, so the month abbreviation
                    // follows the device language. With timeLimits null and referenceCity "ABC"
                    // the span is " (ABC)". With both empty it is a single space.
                    append(
                        " ${
                            timeLimits?.format(
                                DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm"),
                            ) ?: ""
                        }${
                            if (referenceCity.isEmpty()) {
                                ""
                            } else {
                                " ($referenceCity)"
                            }
                        }",
                    )
                }
            },
            icon = R.drawable.ic_clock,
        )

        // The remaining three rows copy bodySmall's colour, size and weight into a SpanStyle, so
        // they match the theme's small body text. Only the resource and icon differ between them.
        OnHoldConditionText(
            modifier = Modifier.padding(vertical = spacingMedium),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = bodySmall.color,
                        fontSize = bodySmall.fontSize,
                        fontWeight = bodySmall.fontWeight,
                    ),
                ) {
                    append(stringResource(id = R.string.label_onhold_info_1))
                }
            },
            icon = R.drawable.ic_calendar,
        )

        OnHoldConditionText(
            modifier = Modifier.padding(vertical = spacingMedium),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = bodySmall.color,
                        fontSize = bodySmall.fontSize,
                        fontWeight = bodySmall.fontWeight,
                    ),
                ) {
                    append(stringResource(id = R.string.label_onhold_info_2))
                }
            },
            icon = R.drawable.ic_best_price,
        )

        OnHoldConditionText(
            modifier = Modifier.padding(vertical = spacingMedium),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = bodySmall.color,
                        fontSize = bodySmall.fontSize,
                        fontWeight = bodySmall.fontWeight,
                    ),
                ) {
                    append(stringResource(id = R.string.label_onhold_info_3))
                }
            },
            icon = R.drawable.ic_info,
        )
    }
}

/**
 * Each row lays out one condition, with the icon pinned to the top so it lines up with the first
 * line of text that wraps.
 */
@Composable
private fun OnHoldConditionText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    @DrawableRes icon: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The null content description leaves the icon out of accessibility services, so the text
        // alone carries the meaning. The same spacing value sets both the icon's size and the gap
        // to its end.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = spacingRegular)
                .size(
                    spacingRegular,
                ),
            tint = Color.Red,
        )

        // The text sets no style of its own, so the spans inside the AnnotatedString decide its
        // look.
        Text(
            text = text,
        )
    }
}

/**
 * The preview wraps the component in the app theme, so the theme values it reads render as they do
 * in the app.
 */
@FontScalePreviews
@Composable
private fun OnHoldConditionsPreview() = IberiaTheme {
    OnHoldConditions(
        hours = "24",
        timeLimits = LocalDateTime.of(2025, 6, 17, 15, 50),
        referenceCity = "MAD",
    )
}
