/*
 * Draws a centred informational card with an optional type icon above a line of description text
 * and an optional call-to-action row underneath. The icon and the text colour both come from the
 * same optional info type. The action, when present, makes the whole content column clickable and
 * adds a visible label-and-arrow row. A font-scale preview renders the plain variant with neither
 * icon nor action.
 */
package com.quanorex.android.common.core_ui.components.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.model.Action
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Only description is required; leaving both infoType and actionType null yields a card with just
 * the centred text in the default body style.
 */
@Composable
fun GuidelineInfoBlock(
    modifier: Modifier = Modifier,
    elevation: CustomCardElevation = CustomCardElevation.NONE,
    backgroundColor: Color = ibColorWhite,
    shape: Shape = RectangleShape,
    infoType: InfoType? = null,
    description: UiText,
    actionType: Action? = null,
){
    // Only the container colour is overridden here, and the elevation enum is mapped to its dp
    // value for the card's default state.
    val colors = CardDefaults.cardColors(backgroundColor)
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = elevation.elevation
    )

    Card(
        shape = shape,
        modifier = modifier,
        colors = colors,
        elevation = cardElevation
    ) {
        // The click target is applied only when an action exists, so a card without one gets no
        // clickable semantics or ripple; a non-null action whose onClick is null still reacts to
        // taps but does nothing. The padding comes after the click and accessibility modifiers, so
        // the padded area is part of the tappable region.
        Column(
            modifier = Modifier
                .run { if(actionType != null) clickable { actionType.onClick?.invoke() } else this }
                .accessibilityBlock()
                .padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if(infoType != null) {
                // infoType is smart-cast to non-null inside this branch, so the when needs no null
                // case.
                val icon = when (infoType) {
                    InfoType.INFO -> R.drawable.ic_info
                    InfoType.WARNING -> R.drawable.ic_alert_triangle
                    InfoType.HELP -> R.drawable.ic_help_red
                }
                // The icon is decorative (no content description), leaving the text to carry the
                // meaning for screen readers.
                Image(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .size(16.dp)
                )
            }

            // Unlike the icon choice, this when must cover null, because the text is drawn whether
            // or not an icon is shown.
            val style = when (infoType) {
                null -> bodySmall
                InfoType.INFO, InfoType.WARNING -> bodySmall.copy(color = ibColorGrey700)
                InfoType.HELP -> bodySmall.copy(color = ibColorGrey800)
            }
            Text(
                description.asComposableString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = style
            )

            // The when is used as a statement, so null explicitly renders nothing, while
            // BasicAction renders its label in labelLarge followed by an arrow tinted with the
            // theme's primary colour.
            when(actionType) {
                null -> {}
                is Action.BasicAction -> {
                    Row(
                        modifier = Modifier.padding(spacingMedium),
                        verticalAlignment = Alignment.CenterVertically,
                    ){
                        Text(
                            actionType.text.asComposableString(),
                            style = labelLarge
                        )
                        Icon(
                            painterResource(R.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only the required description is supplied, so this preview shows the variant with no icon and no
 * action.
 */
@FontScalePreviews
@Composable
private fun GuidelineInfoBlockPrev() = IberiaTheme{
    GuidelineInfoBlock(
        elevation = CustomCardElevation.NONE,
        description = "Information text".asUiText()
    )
}
