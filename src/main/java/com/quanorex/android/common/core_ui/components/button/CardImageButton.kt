/*
 * Draws a full-width, square-cornered white card that works as a button, with a tinted icon and an
 * optional centred label below it. One remembered interaction source is shared by the clickable
 * modifier and the pressed-state reader, so holding a press retargets the elevation animation from
 * dimenTiny to dimenNone. The click uses no indication, so that elevation change is the only
 * visual press feedback. Passing enabled as false blocks clicks, fixes the elevation at zero and
 * switches the icon tint from red to grey.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun CardImageButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    text: UiText? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so the same instance survives recomposition; the clickable modifier emits press
    // interactions into it, which is what isPressed observes.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a press is held and false on release or cancel; each change recomposes
    // and sets a new animation target.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The card flattens while it is being pressed
    val animatedCardElevation = animateDpAsState(
        targetValue = if (isPressed) dimenNone else dimenTiny,
        label = ""
    )

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled) {
                onClick()
            },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = ibColorWhite),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (enabled) {
                // Read here so the card follows each intermediate elevation frame while the
                // animation runs.
                animatedCardElevation.value
            } else {
                // A disabled card stays flat whatever the animated value is.
                0.dp
            }
        )
    ) {
        // Without a label the icon gets spacingLarge above and below; with one it gets
        // spacingRegular, and the label adds spacingTiny plus its own height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = if (text != null) spacingRegular else spacingLarge)
        ) {
            // The description is null, so only the label, when present, carries text for the
            // button; the tint colours the drawable by the enabled state.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(
                    if (enabled) {
                        ibColorPrimaryRed500
                    } else {
                        ibColorGrey200
                    }
                )
            )

            // The label is emitted only for a non-null text, resolved to a string inside
            // composition.
            text?.let {
                Text(
                    it.asComposableString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingTiny),
                    textAlign = TextAlign.Center,
                    style = labelLarge
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
fun CardImageButtonPreview() = IberiaTheme {
    // Preview with a dynamic label and an empty click handler, wrapped in IberiaTheme.
    CardImageButton(
        iconId = R.drawable.ic_passenger_24px,
        text = UiText.DynamicString("With text"),
        onClick = {

        }
    )
}
