/*
 * A tappable white card shows a red-tinted icon with an optional caption below it, and it drops
 * its shadow while pressed. One interaction source feeds both the click handler and the elevation
 * animation, so touch state drives the shadow. Spacing depends on whether a caption is given: with
 * none, equal large gaps sit above and below the icon; with one, a smaller top gap and the
 * caption's padding frame it.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingTiny

@Composable
fun CardImageButton(
    modifier: Modifier = Modifier,
    iconId: Int,
    textId: Int? = null,
    onClick: () -> Unit
) {
    // Remembering the source keeps the same instance across recompositions; only because clickable
    // below is given this same source does isPressed follow real touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The card loses its elevation while it is pressed
    val elevation by animateDpAsState(label = "",
        targetValue = if (isPressed) dimenNone else dimenTiny)

    // Setting indication to null removes the default ripple, so the elevation change is the only
    // visual press feedback.
    Card(modifier = modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = interactionSource,
            indication = null) { onClick() },
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        elevation = elevation,
        content = {
            Column(modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // If textId is null, spacing is spacingLarge and is used for both the top and
                // bottom spacers; if textId is set, spacing is spacingRegular and is used only
                // above the icon.
                val spacing = textId?.let { spacingRegular } ?: spacingLarge

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing))

                // A null contentDescription means accessibility services skip the image, and the
                // tint recolours every opaque pixel of the drawable to the primary red.
                Image(painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenRegular)
                        .align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500))

                // Text returns Unit, so let yields a non-null value whenever textId is set; the
                // elvis Spacer is composed only when textId is null.
                textId?.let {
                    Text(text = stringResource(id = it),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium,
                                top = spacingTiny,
                                end = spacingRegular,
                                bottom = spacingSemiRegular),
                        textAlign = TextAlign.Center,
                        style = labelLarge)
                } ?: Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing))
            }
        })
}

@Preview(name = "CardImageButton")
@Composable
fun CardImageButtonPreview() {
    IberiaTheme {
        // Leaving out textId previews the icon-only layout, with a spacingLarge gap above and
        // below the icon.
        CardImageButton(iconId = R.drawable.ic_search, onClick = {})
    }
}
