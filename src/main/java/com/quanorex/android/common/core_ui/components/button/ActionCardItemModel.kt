/*
 * Pairs the data for a clickable action card with the composable that draws it. ActionCardItem
 * reads one ActionCardItemModel and renders a white, square-cornered card, and a click on the card
 * calls the model's onCardClicked. Inside, a centered column stacks an optional icon in a circle,
 * the title, and an optional info line below it. A null icon or a null info drops that element.
 */
package com.quanorex.android.common.core_ui.components.button

import com.quanorex.android.common.core_ui.utils.UiText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * onCardClicked has no default, so every model must supply a handler. icon is a drawable resource
 * id.
 */
data class ActionCardItemModel(
    val title: UiText,
    val info: UiText? = null,
    val icon: Int? = null,
    val onCardClicked: () -> Unit
)

@Composable
fun ActionCardItem(
    modifier: Modifier = Modifier,
    uiModel: ActionCardItemModel,
) {
    /**
     * The lambda calls the handler held by the current model. RectangleShape replaces the Card's
     * default rounded corners.
     */
    Card(
        onClick = { uiModel.onCardClicked() },
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = ibColorWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = dimenTiny)
    ) {
        // spacedBy adds spacingTiny only between children that are emitted, so a missing icon or
        // info leaves no extra gap.
        Column(
            modifier = Modifier.padding(spacingSemiLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(spacingTiny),
        ) {
            uiModel.icon?.let {
                // The box is dimenXLarge and the icon inside it is dimenLarge, so the icon sits
                // centered with a margin inside the circular clip.
                Box(
                    modifier = Modifier
                        .size(dimenXLarge)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Color.Unspecified draws the resource in its own colors without tinting. A
                    // null contentDescription marks the icon as decorative for accessibility.
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(dimenLarge),
                        tint = Color.Unspecified
                    )
                }
            }

            // The text fills the card width, so TextAlign.Center centers each wrapped line across
            // the whole card.
            Text(
                text = uiModel.title.asAnnotatedString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineMedium
            )
            // The info line uses the smaller labelMedium style under the headlineMedium title.
            uiModel.info?.let {
                Text(
                    text = it.asAnnotatedString(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = labelMedium
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun ActionCardItemPrev(){
    IberiaTheme {

    }
}
