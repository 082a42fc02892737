/*
 * Draws a full-width tappable row with a title at the start and a small round icon at the end,
 * with a separator line drawn below it. Taps call the caller's lambda directly, and the preview
 * shows the row inside the app theme with sample text.
 */
package com.quanorex.android.presentation.components.button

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.titleSmall
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * The caller's modifier goes on the inner Row, not on the Column, so it changes only the tappable
 * row and never the separator. The default icon is loaded during composition, which is why
 * painterResource can be used as a default value.
 */
@Composable
fun CallToActionButton(
    modifier: Modifier = Modifier,
    btnText: String,
    btnIcon: Painter = painterResource(R.drawable.ic_arrow_right),
    onClick: () -> Unit
) =
    Column {
        // The padding is larger at the start and top than at the end and bottom, and it comes
        // before the click handler in the chain.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = spacingSemiLarge,
                    top = spacingSemiLarge,
                    end = spacingRegular,
                    bottom = spacingRegular
                )
                .noRippleClickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The copy keeps every titleSmall attribute and only raises the weight to SemiBold.
            Text(text = btnText, modifier = Modifier, style = titleSmall.copy(fontWeight = FontWeight.SemiBold))
            // With Alignment.Top, the icon lines up with the first line of a title that wraps. The
            // clip comes before the background, so the white fill is rounded too, while the tint
            // colours the painter red.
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
        // The separator sits outside the padded Row and spans the Column's width.
        LineSeparator()
    }


@Preview(backgroundColor = 0xFFffffff)
@Composable
fun CallToActionPreview() {
    IberiaTheme {
        // This preview uses only the required arguments, so it shows the default arrow icon and
        // does nothing when tapped.
        CallToActionButton(btnText = "Do I have to pay a contact person?", onClick = {})
    }
}
