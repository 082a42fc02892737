/*
 * Draws a full-width card holding a horizontal row of equal-width image buttons, one per
 * ActionButtonModel, with a vertical divider between neighbours. Each action's own onClick takes
 * priority; otherwise the card-level onActionClicked callback receives that action. The two
 * preview functions render the same three actions, once with icons above the text and once with
 * icons to the left.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The default shape copies the theme's medium shape with zero corner size, so the card has square
 * corners unless a shape is passed. An empty actions list gives an empty card.
 */
@Composable
fun ActionRowCard(
    modifier: Modifier = Modifier,
    actions: List<ActionButtonModel>,
    elevation: Dp = dimenMinimum,
    shape: Shape = MaterialTheme.shapes.medium.copy(CornerSize(0)),
    iconToTheLeft: Boolean = false,
    onActionClicked: (ActionButtonModel) -> Unit = {}
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        elevation = CardDefaults.cardElevation(elevation)
    ) {
        // Sizing the row to IntrinsicSize.Min gives it a definite height taken from its children,
        // so the dividers between buttons have a height to size against.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives every button an equal share of the width left after the dividers;
            // with three actions, each button gets one third. alignByBaseline lines the buttons'
            // baselines up across the row. The extra vertical padding applies only in icon-left
            // mode, and the id modifier is added only when the action has an id.
            actions.forEachIndexed { index, action ->
                val rowModifier = Modifier
                    .weight(1f)
                    .alignByBaseline()
                    .then(
                        if (iconToTheLeft) Modifier.padding(vertical = spacingRegular)
                        else Modifier
                    )
                    .then(if (action.id != null) Modifier.setId(action.id) else Modifier)
                    .padding(horizontal = spacingSmall, vertical = 0.dp)

                // A non-null action.onClick replaces the card callback for that button. The
                // fallback lambda passes the action itself to onActionClicked, whose default does
                // nothing.
                val onClick =
                    action.onClick ?: { onActionClicked(action) }

                ImageButton(
                    modifier = rowModifier,
                    iconId = action.icon,
                    iconColor = action.iconColor,
                    textValue = action.text,
                    enabled = action.enabled,
                    onClick = onClick,
                    iconToTheLeft = iconToTheLeft
                )

                // A divider follows every button except the last, so three actions produce two
                // dividers.
                if (actions.lastIndex != index) {
                    VerticalLine(Modifier.padding(vertical = spacingMedium))
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
fun ActionCardImgAbove() {
    IberiaTheme {
        ActionRowCard(
            actions = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_rate,
                    text = UiText.DynamicString("Desccc #1"),
                    id = UiTag.DynamicUiTag("button1")
                ),
                ActionButtonModel(
                    icon = R.drawable.ic_ak_plus,
                    text = UiText.DynamicString("Desccc #2"),
                    id = UiTag.DynamicUiTag("button2")
                ),
                ActionButtonModel(
                    icon = R.drawable.ic_card,
                    text = UiText.DynamicString("Desccc #3"),
                    id = UiTag.DynamicUiTag("button3")
                )
            )
        )
    }
}

/**
 * This preview adds outer padding and sets iconToTheLeft. That flag also gives each button
 * vertical spacingRegular padding in ActionRowCard.
 */
@FontScalePreviews
@Composable
fun ActionCardImgLeft() {
    IberiaTheme {
        ActionRowCard(
            modifier = Modifier.padding(16.dp),
            actions = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_rate,
                    text = UiText.DynamicString("Desccc #1"),
                    id = UiTag.DynamicUiTag("button1")
                ),
                ActionButtonModel(
                    icon = R.drawable.ic_ak_plus,
                    text = UiText.DynamicString("Desccc #2"),
                    id = UiTag.DynamicUiTag("button2")
                ),
                ActionButtonModel(
                    icon = R.drawable.ic_card,
                    text = UiText.DynamicString("Desccc #3"),
                    id = UiTag.DynamicUiTag("button3")
                )
            ),
            iconToTheLeft = true
        )
    }
}
