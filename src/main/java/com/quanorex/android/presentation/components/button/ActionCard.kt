/*
 * Lays out a list of actions as equal-width image buttons in one flat-cornered card, with thin
 * grey dividers between neighbouring buttons. Each action's icon, optional text and click handler
 * go straight to an ImageButton. Actions are drawn in list order. The card's intrinsic height lets
 * each divider stretch to match the tallest button. Two previews show the single-action case and
 * the divided two-action case.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.spacingMedium

/**
 * The default shape takes the theme's medium shape with zero corner size, which gives square
 * corners unless a caller passes another shape.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    actions: List<Action>,
    elevation: Dp = 1.dp,
    shape: Shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
) {
    // Height IntrinsicSize.Min gives the card a finite height taken from its tallest child, so the
    // dividers' fillMaxHeight fills that height instead of growing without bound.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        shape = shape,
        elevation = elevation
    ) {
        // CenterVertically applies to the dividers, while the buttons use alignByBaseline and line
        // up on their first text baseline.
        Row(
            modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 on every button splits the width equally. For example, three actions each
            // get a third, less the dividers' width. An action with a null textId passes null text
            // to its button.
            actions.forEachIndexed { index, action ->
                ImageButton(
                    modifier = Modifier
                        .weight(1.0F)
                        .alignByBaseline(),
                    iconId = action.iconId,
                    textValue = action.textId?.let { UiText.StringResource(it) },
                    onClick = action.onClick
                )
                // Divider between consecutive actions
                if (index < actions.size - 1)
                    // Padding comes before background, so the grey is drawn only inside the
                    // vertical inset and the line stops short of the card's top and bottom. For
                    // three actions, indices 0 and 1 get a divider and index 2 does not, giving
                    // two dividers.
                    Spacer(
                        Modifier
                            .fillMaxHeight()
                            .width(dimenMinimum)
                            .padding(horizontal = 0.dp, vertical = spacingMedium)
                            .background(ibColorGrey200)
                    )
            }
        }
    }
}

/**
 * With one action, the divider condition is never true, so this preview shows no divider.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ActionCardOneAction() {
    IberiaTheme {
        ActionCard(
            actions = listOf(
                Action(
                    iconId = R.drawable.ic_refresh_white, textId = R.string.menu_label_check_status
                )
            )
        )
    }
}

/**
 * With two actions, exactly one divider appears, after the first button.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ActionCardTwiActions() {
    IberiaTheme {
        ActionCard(
            actions = listOf(
                Action(
                    iconId = R.drawable.ic_refresh_white, textId = R.string.menu_label_check_status
                ),
                Action(
                    iconId = R.drawable.ic_exclamation_1, textId = R.string.menu_label_check_status
                )
            )
        )
    }
}
