/*
 * Draws a two-option toggle that lets the user choose between a saved card and entering a new
 * card. CreditCardFormSelector keeps no state of its own: the caller holds isNewCardSelected, gets
 * the tapped choice through onClick and must recompose with the new flag for the selection to
 * move. Each choice is drawn by PaymentSelectorOption, whose elevation, border, accent bar and
 * pointer triangle depend only on its selected flag. Because the two options get the flag and its
 * negation, exactly one of them looks selected at any time.
 */
package com.quanorex.android.features.payment.screens.creditCard.components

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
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
 * onClick receives false when the saved-card option is tapped and true for the new-card option.
 * Tapping the option that is already selected still fires it with the same value.
 */
@Composable
fun CreditCardFormSelector(
    modifier: Modifier = Modifier,
    isNewCardSelected: Boolean,
    onClick: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(spacingMedium, Alignment.CenterHorizontally),
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(
                start = spacingRegular,
                end = spacingRegular,
                top = spacingRegular,
                bottom = spacingMedium,
            )
    ) {
        // Both options use weight(1f), so they split the row width equally whatever their titles
        // are.
        PaymentSelectorOption(
            selected = !isNewCardSelected,
            onClick = { onClick(false) },
            title = R.string.alert_payment_profilecard_saved_title,
            imageIcon = R.drawable.ic_card_red,
            modifier = Modifier.weight(1f)
        )

        PaymentSelectorOption(
            selected = isNewCardSelected,
            onClick = { onClick(true) },
            title = R.string.label_add_new_card,
            imageIcon = R.drawable.ic_plus_sign,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * title and imageIcon are resource ids passed to stringResource and painterResource, so they must
 * name a string and a drawable respectively.
 */
@Composable
private fun PaymentSelectorOption(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    title: Int,
    imageIcon: Int
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth()
    ) {
        // A selected card lies flat at 0dp with a thin grey border. An unselected card is raised
        // at 4dp with no border, so the option not chosen is the one that looks pressable.
        Card(
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(
                defaultElevation = if (selected) {
                    0.dp
                } else {
                    4.dp
                }
            ),
            border = if (selected) BorderStroke(1.dp, ibColorGrey200) else null,
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite)
                .clickable(onClick = onClick)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular)
            ) {
                // Only a selected option gets the primary-coloured separator line, so its content
                // sits slightly lower than the unselected option's content.
                if (selected) LineSeparator(color = MaterialTheme.colorScheme.primary)
                // Modifier order matters here. The bottom padding comes before background, so the
                // red fill covers only the 2dp-high strip and leaves the gap below it unpainted.
                // The unselected option keeps the same spacer height.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingRegular)
                        .background(if (selected) ibColorPrimaryRed500 else Color.Unspecified)
                        .padding(start = spacingMedium, end = spacingMedium)
                        .height(2.dp)
                )
                // The icon is decorative, with a null contentDescription, so accessibility
                // services rely on the title text below it.
                Image(
                    painter = painterResource(imageIcon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    text = stringResource(title), style = headlineMedium
                )
            }
        }
        // The white triangle sits under the selected card only. It is shifted up 1dp so it
        // overlaps the card edge and points from the chosen option toward the form beneath.
        if (selected) {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.ic_triangle_white2),
                    contentDescription = null,
                    modifier = Modifier.offset(
                        x = 0.dp,
                        y = (-1).dp
                    )
                )
            }
        }
    }
}

/**
 * Renders the selector with the saved-card option selected, in both light and dark themes, with a
 * click handler that does nothing.
 */
@PreviewLightDark
@Composable
private fun PaymentSelectorPreview() {
    IberiaTheme {
        CreditCardFormSelector(
            isNewCardSelected = false,
            onClick = {}
        )
    }
}
