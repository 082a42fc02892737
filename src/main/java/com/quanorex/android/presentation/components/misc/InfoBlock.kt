/*
 * Draws two info banners, each with a green info icon on the theme background colour. One shows a
 * single message. The other stacks a message above a second line that calls onClick when tapped.
 * Both use the same icon, background and outer padding. Each gives its text area weight 1, so long
 * text wraps inside the row instead of pushing the icon out.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.fontSizeXS
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun InfoBlock(modifier: Modifier = Modifier, text: String) {
    // Background comes before padding in the chain, so the padded margin is filled with the
    // background colour too.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(spacingSemiLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = "",
            modifier = Modifier
                .padding(start = spacingSmall, end = spacingSmall)
                .align(Alignment.CenterVertically)
        )

        // With weight(1F) the text takes all the width left after the icon, so SpaceBetween has no
        // free space to spread. The start padding keeps the text apart from the icon.
        Text(
            text = text,
            modifier = Modifier
                .weight(1F)
                .padding(start = spacingRegular),
            color = ibColorSecondaryGreen,
            fontSize = fontSizeXS
        )

    }
}


/**
 * onClick runs only when the second text line is tapped; the rest of the block does not respond to
 * taps.
 */
@Composable
fun InfoBlockClickable(
    modifier: Modifier = Modifier,
    text: String,
    clickableText: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(spacingSemiLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = "",
            modifier = Modifier
                .padding(start = spacingSmall, end = spacingSmall)
        )

        // The column takes the width left after the icon, so both lines wrap inside it and line up
        // at its left edge.
        Column(
            modifier = Modifier
                .padding(start = spacingRegular)
                .weight(1F), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = text, modifier = Modifier.fillMaxWidth(), color = ibColorSecondaryGreen
                , fontSize = fontSizeXS
            )
            // It is styled with labelLarge instead of the small green font, so it looks different
            // from the message above. The lambda only forwards the tap to onClick.
            Text(
                text = clickableText, modifier = Modifier.noRippleClickable { onClick() },
                style = labelLarge
            )
        }


    }
}


@Preview
@Composable
fun InfoBlockPreview() {
    IberiaTheme {

    }
}
