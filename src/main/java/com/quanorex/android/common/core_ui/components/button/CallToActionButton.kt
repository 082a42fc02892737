/*
 * Draws a full-width tappable row with a text label at the start and a small round icon at the
 * end, with a separator line stacked below it. The caller's modifier applies only to the row,
 * ahead of its width, padding and click handling, so the separator ignores it. Clicks go through
 * noRippleClickable. A preview shows the button inside IberiaTheme with sample text.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.titleSmallBold

/**
 * The default icon and text style are evaluated during composition, since painterResource must be
 * called from a composable; onClick comes last so callers can pass it as a trailing lambda.
 */
@Composable
fun CallToActionButton(
    modifier: Modifier = Modifier,
    btnText: String,
    btnIcon: Painter = painterResource(id = R.drawable.ic_arrow_right),
    btnTextStyle: TextStyle = titleSmallBold.copy(fontWeight = FontWeight.SemiBold),
    onClick: () -> Unit
) {
    // The separator sits outside the clickable row, so taps on it run nothing.
    Column {
        // Padding is uneven: spacingSemiLarge on start and top, spacingRegular on end and bottom.
        // remember(onClick) keeps one wrapper lambda across recompositions and builds a new one
        // only when a different onClick is passed.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = spacingSemiLarge,
                    top = spacingSemiLarge,
                    end = spacingRegular,
                    bottom = spacingRegular,
                )
                .noRippleClickable(remember(onClick) { { onClick() } }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With SpaceBetween the label takes the start and the icon the far end; Top alignment
            // keeps the icon level with the first line if the label wraps.
            Text(
                text = btnText,
                style = btnTextStyle,
            )

            // contentDescription is null, so accessibility services skip the icon. Clipping comes
            // before background, so the white fill is round whenever dimenRegular is at most
            // 100.dp.
            Icon(
                painter = btnIcon,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .size(dimenRegular)
                    .background(ibColorWhite),
                tint = ibColorPrimaryRed500
            )
        }

        LineSeparator()
    }
}

@Preview(showBackground = true)
@Composable
fun CallToActionPreview() {
    IberiaTheme {
        // The empty trailing lambda is the onClick.
        CallToActionButton(
            btnText = "Book this trip",
            btnIcon = painterResource(id = R.drawable.ic_arrow_right),
            btnTextStyle = titleSmallBold.copy(fontWeight = FontWeight.SemiBold)
        ) {}
    }
}
