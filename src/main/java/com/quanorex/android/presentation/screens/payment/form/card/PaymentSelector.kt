/*
 * Draws a two-way choice between a saved card and adding a new card, side by side on a grey strip.
 * The caller owns the selection through isNewCardSelected and passes a single onClick that both
 * options share. Each option calls that callback only while it is unselected, so a tap on the
 * other option asks the caller to flip the state. A selected option is drawn flat with a grey
 * border, a coloured top line, a red bar and a white pointer below it. An unselected option is
 * raised with 4dp elevation instead.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Lays out the two options with weight 1F each, so they split the width left over after the
 * spacingMedium gap into equal halves.
 */
@Composable
fun PaymentSelector(
    modifier: Modifier = Modifier,
    isNewCardSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(
                start = spacingRegular,
                top = spacingRegular,
                end = spacingRegular,
                bottom = spacingMedium,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = spacingMedium,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.Top
    ) {
        // The saved-card option is selected whenever isNewCardSelected is false. For example, with
        // isNewCardSelected = true this option is unselected, so tapping it calls onClick, while
        // tapping the new-card option does nothing.
        PaymentSelectorOption(
            selected = !isNewCardSelected,
            onClick = onClick,
            modifier = Modifier.weight(1F),
            title = R.string.alert_payment_profilecard_saved_title,
            imageIcon = R.drawable.ic_card_red,
        )
        PaymentSelectorOption(
            selected = isNewCardSelected,
            onClick = onClick,
            modifier = Modifier.weight(1F),
            title = R.string.label_add_new_card,
            imageIcon = R.drawable.ic_plus_sign,
        )
    }
}

/**
 * Draws one option card and, only when selected, the pointer image under it. The caller's
 * modifier, which carries the row weight, goes on the outer Column.
 */
@Composable
private fun PaymentSelectorOption(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    @StringRes title: Int,
    @DrawableRes imageIcon: Int,
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The click guard means a tap on the option that is already selected is ignored, so
        // onClick only ever asks for a change. Elevation and border switch together: an unselected
        // card gets 4dp elevation and no border, and a selected card gets 0dp elevation and a 1dp
        // grey border.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite)
                .clickable(
                    onClick = { if (!selected) onClick() },
                ),
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(
                defaultElevation = if (!selected) 4.dp else 0.dp,
            ),
            border = if (selected) BorderStroke(1.dp, ibColorGrey200) else null,

            ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (selected) {
                    LineSeparator(
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                // The background is applied before the start and end padding, so the red band
                // fills the full card width at 2dp high, with spacingRegular of space below it.
                // The Spacer takes the same space whether or not the option is selected, so the
                // icon and text stay at the same height in both states.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingRegular)
                        .background(if (selected) ibColorPrimaryRed500 else Color.Unspecified)
                        .padding(
                            start = spacingMedium,
                            end = spacingMedium,
                        )
                        .height(2.dp)
                )

                // The icon has no content description, so accessibility services skip it and use
                // the title Text that follows.
                val iconModifier = Modifier.size(20.dp)
                Image(
                    painter = painterResource(id = imageIcon),
                    contentDescription = null,
                    modifier = iconModifier
                )

                Text(
                    text = stringResource(title),
                    style = headlineMedium
                )
            }
        }
        if (selected) {
            // Pointer below the selected card
            Box(contentAlignment = Alignment.Center) {
                // The -1dp vertical offset pulls the pointer up so that it overlaps the card's
                // bottom edge by one pixel row of layout.
                Image(
                    painter = painterResource(id = R.drawable.ic_triangle_white2),
                    contentDescription = null,
                    modifier = Modifier.offset(y = (-1).dp)
                )
            }
        }
    }
}

/**
 * Previews the state where the new-card option is selected and the saved-card option is raised,
 * using a click handler that does nothing.
 */
@Preview
@Composable
private fun PaymentSelectorPreview() {
    IberiaTheme {
        PaymentSelector(
            isNewCardSelected = true,
            onClick = {},
        )
    }
}
