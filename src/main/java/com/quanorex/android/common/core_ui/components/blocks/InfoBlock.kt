/*
 * Info banners built in Compose, each a row with a decorative green info icon on the left and
 * green text on the right. Every variant paints the theme background before its padding, so the
 * colour fills the padded area too. A caller's modifier is applied first in the four variants that
 * accept one. The text slot is weighted to take the width the icon leaves, so long text wraps
 * instead of pushing the icon off screen. The variants differ in text type, in link or click
 * handling and in padding.
 */
package com.quanorex.android.common.core_ui.components.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.components.text.CustomClickableText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Plain-string banner; the whole row, icon and text together, is wrapped with accessibilityBlock
 * after padding.
 */
@Composable
fun InfoBlock(modifier: Modifier = Modifier, text: String) {
    // The weighted Text uses all leftover width, so SpaceBetween has no free space to spread and
    // the two children sit side by side.
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = spacingRegular,
                    vertical = spacingSemiRegular
                )
                .accessibilityBlock(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = null,
            modifier = Modifier
                .padding(end = spacingSmall)
                .align(alignment = Alignment.CenterVertically)
        )
        // The colour and font size set here apply to the whole string.
        Text(
            text = text,
            modifier =
            Modifier
                .weight(weight = 1f)
                .padding(start = spacingRegular),
            color = ibColorSecondaryGreen,
            fontSize = fontSizeXS,
        )
    }
}

/**
 * Same layout for styled text; span styles inside the AnnotatedString can override the base green
 * colour and XS size set below. Unlike the String overload, no accessibilityBlock is applied to
 * the row.
 */
@Composable
fun InfoBlock(modifier: Modifier = Modifier, text: AnnotatedString) {
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = spacingRegular, vertical = spacingSemiRegular),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Here the icon also gets start padding, which shifts it right compared with the String
        // overload.
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = null,
            modifier = Modifier
                .padding(start= spacingSmall, end = spacingSmall)
                .align(alignment = Alignment.CenterVertically)
        )
        Text(
            text = text,
            modifier =
            Modifier
                .weight(weight = 1f)
                .padding(start = spacingRegular),
            color = ibColorSecondaryGreen,
            fontSize = fontSizeXS,
        )
    }
}

/**
 * Banner whose text comes from a list of ClickableTextData entries, passed to CustomClickableText.
 */
@Composable
fun InfoBlockClickableText(modifier: Modifier = Modifier, linkTextData: List<ClickableTextData>) {
    Row(
        modifier =
        modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(
                horizontal = spacingRegular,
                vertical = spacingSemiRegular,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(start = spacingSmall, end = spacingSmall)
                    .align(alignment = Alignment.CenterVertically)
        )
        // Links get only an underline through TextLinkStyles, while the base text uses bodySmall
        // in green.
        CustomClickableText(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(start = spacingRegular),
            linkTextData = linkTextData,
            textStyle = bodySmall.copy(color = ibColorSecondaryGreen),
            textAlign = TextAlign.Start,
            textLinkStyles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
        )
    }
}

/**
 * The whole row is the tap target, and clickableText is only styled as a label, not separately
 * clickable.
 */
@Composable
fun InfoBlockClickable(
    modifier: Modifier = Modifier,
    text: String,
    clickableText: String,
    onClick: () -> Unit
) {
    // Start arrangement with a weighted Column leaves no gap between icon and text. Padding is
    // uniform on all sides rather than split into horizontal and vertical.
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(all = spacingSemiLarge)
                .noRippleClickable {
                    // noRippleClickable is chained after padding, so the padded area also reacts
                    // to taps.
                    onClick()
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = null,
            modifier = Modifier.padding(start = spacingSmall, end = spacingSmall)
        )
        // The weight(1f) is applied after the start padding, so the padding counts inside the
        // weighted width.
        Column(
            modifier =
                Modifier
                    .padding(start = spacingRegular)
                    .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = ibColorSecondaryGreen,
                fontSize = fontSizeXS,
            )
            // The label uses labelLarge with no explicit colour, so its colour comes from that
            // style or the surrounding theme.
            Text(
                text = clickableText,
                modifier = Modifier,
                style = labelLarge
            )
        }
    }
}

/**
 * Exchange-rate notice with no modifier parameter; it always fills the available width. Example:
 * dateRate "D", rate "1.10", commissionPercentage "2%" gives "<date label> D: 1.10. <commission
 * label>: 2%".
 */
@Composable
fun ExchangeInfoBlock(
    dateRate: String,
    rate: String,
    commissionPercentage: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = dimenRegular),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Here the icon has no padding of its own; its spacing to the text comes from the text's
        // horizontal padding.
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = null
        )
        // The sentence is built by string interpolation, so the word order and punctuation are
        // fixed here and not in the resources.
        Text(
            text = "${stringResource(R.string.label_dcc_exchange_date)} $dateRate: $rate. ${
                stringResource(
                    R.string.label_dcc_exchange_commission
                )
            }: $commissionPercentage",
            modifier = Modifier.padding(horizontal = dimenMedium),
            style = bodySmall.copy(color = ibColorSecondaryGreen),
        )
    }
}

/**
 * Preview that stacks the plain InfoBlock above InfoBlockClickable, both using the same sample
 * string.
 */
@FontScalePreviews
@Composable
fun InfoBlockPreview() {
    // The content is wrapped in IberiaTheme so that MaterialTheme.colorScheme.background resolves
    // to the app theme.
    IberiaTheme {
        Column(
            modifier = Modifier
        ) {
            InfoBlock(
                text = stringResource(id = R.string.an_info_text),
            )
            // The click handler is empty because the preview only shows the layout.
            InfoBlockClickable(
                text = stringResource(id = R.string.an_info_text),
                clickableText = stringResource(id = R.string.an_info_text),
                onClick = {}
            )
        }
    }
}
