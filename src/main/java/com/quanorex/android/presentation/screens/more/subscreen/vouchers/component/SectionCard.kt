/*
 * Draws a tappable card with a centred icon, a title, a description and a call-to-action row made
 * of a label and an arrow. All of its content comes from resource ids that the caller passes in.
 * The whole card surface is the click target, so the arrow row needs no handler of its own. A
 * private preview shows the card with sample resources and a no-op click.
 */
package com.quanorex.android.presentation.screens.more.subscreen.vouchers.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Icon is a drawable id, while title, description and button are string ids. They are resolved
 * during composition, so an id that does not exist throws at runtime rather than failing to
 * compile. The caller's modifier comes first in the chain and fillMaxWidth is appended after it.
 */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    icon: Int,
    title: Int,
    description: Int,
    button: Int,
    onClick: () -> Unit,
) {
    // Passing onClick to Card makes the entire surface clickable, so a tap anywhere, including on
    // the label or arrow, invokes onClick once.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = onClick,
        colors = CardDefaults.cardColors(
            containerColor = ibColorGrey100,
        ),
        border = BorderStroke(
            width = dimenMinimum,
            color = ibColorGrey200,
        ),
    ) {
        // The two padding calls stack: spacingRegular goes on every side, then spacingMedium is
        // added at the bottom only, so the bottom inset is their sum. accessibilityBlock is
        // applied last, after both paddings.
        Column(
            modifier = Modifier
                .padding(spacingRegular)
                .padding(bottom = spacingMedium)
                .accessibilityBlock(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column aligns its children to Start, and this align overrides that for the icon
            // alone. A null contentDescription marks the icon as decorative, leaving the title to
            // carry its meaning.
            Icon(
                modifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = ibColorPrimaryRed500,
            )

            // The text fills the full width and centres within it, so wrapped lines stay centred
            // even though the column itself aligns to Start.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingMedium),
                text = stringResource(id = title),
                textAlign = TextAlign.Center,
                style = headlineMedium,
            )
            // There is no top padding here, so the description sits directly beneath the title.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = description),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )
            // The row wraps its content and is then centred, with spacingMedium placed between the
            // label and the arrow.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = spacingMedium)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(id = button), style = bodySemibold)
                // Only the height is fixed. Clip comes before background, so the white fill is
                // drawn as a circle behind the arrow; in the other order it would fill a square.
                Icon(
                    modifier = Modifier
                        .height(dimenSemiLarge)
                        .clip(CircleShape)
                        .background(ibColorWhite),
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = ibColorPrimaryRed500,
                )
            }
        }
    }
}

/**
 * The preview passes a no-op onClick, so tapping the card in it does nothing.
 */
@FontScalePreviews
@Composable
private fun SectionCardPrev() {
    // The card is wrapped in the app theme composable, as it would be on a real screen.
    IberiaTheme {
        SectionCard(modifier = Modifier,
            icon = R.drawable.ic_bonus_card,
            title = R.string.vouchers_add_section_title,
            description = R.string.vouchers_add_section_description,
            button = R.string.vouchers_add_section_button_label,
            onClick = { })
    }
}
