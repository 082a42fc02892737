/*
 * Renders a white horizontal row with a red arrow-shaped icon badge on the left and a message on
 * the right. An optional sub-message can appear below the message. When a click callback is given,
 * the whole row becomes clickable, not just the sub-message text. The row's height follows its
 * tallest child, and the badge canvas stretches to that height, so the arrow always spans the
 * text.
 */
package com.quanorex.android.common.core_ui.components.blocks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The icon defaults to R.drawable.ic_info. If onSubMessageClick is null, the row gets no click
 * handling, whether or not subMessage is set.
 */
@Composable
fun HorizontalInfoBlock(
    modifier: Modifier = Modifier,
    message: UiText,
    @DrawableRes icon: Int = R.drawable.ic_info,
    subMessage: UiText? = null,
    onSubMessageClick: (() -> Unit)? = null
) {
    // Falls back to the empty Modifier, so the later then() call has no effect when there is no
    // callback.
    val subMessageModifier =
        onSubMessageClick?.let {
            // remember keyed on the callback keeps the same lambda instance across recompositions
            // until a different callback is passed.
            val onClick = remember(it) { { it() } }
            Modifier.clickable(onClick = onClick)
        }
            ?: Modifier

    // IntrinsicSize.Min gives the row a fixed height, equal to its children's minimum intrinsic
    // height. Without it, the Box's fillMaxSize canvas would have no bounded height to fill.
    Row(
        modifier
            .background(Color.White)
            .height(
                IntrinsicSize.Min
            )
            .then(subMessageModifier)
            .accessibilityBlock(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .width(dimen3XLarge)
        ) {
            // Arrow-shaped red background behind the icon
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Traces a pentagon whose right edge points outward at mid-height. For example,
                // with width 40 and height 60 the points are (0,0), (30,0), (40,30), (30,60) and
                // (0,60).
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width * 0.75f, 0f)
                    lineTo(size.width, size.height / 2)
                    lineTo(size.width * 0.75f, size.height)
                    lineTo(0f, size.height)
                    close()
                }
                drawPath(path = path, color = ibColorPrimaryRed500)
            }
            // The icon is centred over the arrow and tinted white. Its null contentDescription
            // makes it decorative, so accessibility services skip it.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimenRegular),
                tint = Color.White,
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding on all sides, so the message keeps a bottom gap of spacingRegular even when
            // no sub-message follows.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                text = message.asComposableString(),
                style = bodySmall.copy(color = ibColorGrey700),
                textAlign = TextAlign.Start
            )
            // The top padding is zero because the message's own bottom padding already separates
            // the two texts; the bottom gap here is spacingMedium.
            if (subMessage != null) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular, vertical = 0.dp)
                        .padding(bottom = spacingMedium),
                    text = subMessage.asComposableString(),
                    style = labelLarge,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * No click callback is passed, so the previewed sub-message is shown but the row is not clickable.
 */
@FontScalePreviews
@Composable
private fun HorizontalInfoBlockPreview() {
    IberiaTheme {
        HorizontalInfoBlock(
            message = "Check-in opens 24H before departure.".asUiText(),
            subMessage = "Show details".asUiText()
        )
    }
}
