/*
 * Draws one baggage row: an icon beside a column with a title, and below it a subtitle that can be
 * followed by a tappable know-more label. Only showKnowMore decides whether the label appears, and
 * its taps go to onKnowMoreClick, which may be null. A private preview draws the row inside
 * IberiaTheme with the label shown.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.titleSmall

/**
 * If showKnowMore is true but onKnowMoreClick is null, the label still shows and still takes taps,
 * but the ?.invoke makes each tap do nothing.
 */
@Composable
fun BaggageInfo(
    modifier: Modifier = Modifier,
    @DrawableRes baggageIcon: Int,
    title: String,
    subTitle: String,
    showKnowMore: Boolean,
    onKnowMoreClick: (() -> Unit)? = null,
) {
    // The caller's modifier reaches only this outer Row, and none of the inner texts receive it.
    Row(modifier = modifier) {
        // With a null contentDescription, accessibility services treat the icon as decorative, so
        // the title text alone carries the meaning.
        Image(painter = painterResource(baggageIcon), contentDescription = null)

        Column {
            Text(
                text = title,
                style = titleSmall,
            )

            Row {
                Text(
                    text = subTitle,
                    style = bodySmall
                )
                if (showKnowMore) {
                    // padding comes before clickable in the chain, so the spacingSmall gap next to
                    // the subtitle does not respond to taps.
                    Text(
                        text = stringResource(R.string.label_know_more),
                        style = titleMedium.copy(color = ibColorGrey800),
                        modifier = Modifier
                            .padding(start = spacingSmall)
                            .clickable { onKnowMoreClick?.invoke() }
                    )
                }
            }
        }
    }
}

/**
 * The preview passes no onKnowMoreClick, so the label is drawn but tapping it does nothing.
 */
@Preview
@Composable
private fun BaggageInfoPreview() {
    IberiaTheme {
        Column(modifier = Modifier) {
            BaggageInfo(
                baggageIcon = R.drawable.ic_baggage_15,
                title = "Maleta de mano",
                subTitle = "8 ox",
                showKnowMore = true
            )
        }
    }
}
