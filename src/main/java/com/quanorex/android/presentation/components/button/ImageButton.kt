/*
 * Draws a tappable column with a tinted icon and an optional centred label below it. The vertical
 * padding changes with whether a label is given, and taps go to an optional callback.
 */
package com.quanorex.android.presentation.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
@Preview(showBackground = true)
fun ImageButtonWithoutTextPreview(
) {
    IberiaTheme {
    }
}

@Composable
@Preview(showBackground = true)
fun ImageButtonWithTextPreview(
) {
    IberiaTheme {
    }
}

/**
 * iconId must name a drawable resource, since painterResource loads it; a null textValue drops the
 * label.
 */
@Composable
@Deprecated(message = "moved to core_ui")
fun ImageButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    textValue: UiText? = null,
    onClick: (() -> Unit)? = null,
) {
    // Without a label the column gets spacingLarge above and below, with one spacingRegular;
    // horizontal padding is zero.
    val baseModifier = modifier
        .fillMaxWidth()
        .padding(
            horizontal = 0.dp,
            vertical = if (textValue == null) spacingLarge else spacingRegular
        )
        .noRippleClickable {
            // The safe call makes a tap a no-op when onClick is null, though the click modifier is
            // attached either way.
            onClick?.invoke()
        }
    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon centres itself despite the column's Start alignment, is sized to dimenRegular
        // and tinted ibColorPrimaryRed500; with a null contentDescription it exposes no text to
        // accessibility services.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .size(dimenRegular)
                .align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
        )
        // The label fills the width with centred text, so it sits under the icon, spacingTiny
        // below it.
        textValue?.also {
            Text(
                text = textValue.asComposableString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingTiny),
                textAlign = TextAlign.Center,
                style = labelLarge,
            )
        }
    }
}
