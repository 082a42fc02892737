/*
 * Renders a raised, square-cornered card that asks the user to add bookings, stacking an icon, a
 * centered headline, body text and a text button in a horizontally centered column. The only
 * behavior is the click lambda passed in, which the button invokes unchanged, and all wording
 * comes from string resources.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * The caller's modifier is applied only to the outer Card, so size or position passed in affects
 * the card, while the inner column always fills the card's width.
 */
@Composable
fun HomeAddBookings(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = 8.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimenLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_bookings),
                contentDescription = null
            )

            // The vertical padding spaces the headline away from both the icon above and the body
            // text below.
            Text(
                text = stringResource(R.string.label_add_bookings_card_title),
                modifier = Modifier.padding(vertical = spacingMedium),
                textAlign = TextAlign.Center,
                style = headlineBig
            )

            Text(
                text = stringResource(R.string.label_add_bookings_card_body),
                style = bodySmallSpaced
            )

            /** Button **/
            TextButton(
                onClick = onButtonClick,
                contentPadding = PaddingValues(0.dp),
                content = {
                    Text(
                        text = stringResource(id = R.string.label_add_bookings_card_button)
                    )
                }
            )
        }

    }
}

/**
 * The preview wraps the card in the app theme and passes a click lambda that does nothing.
 */
@Preview(name = "PRE Message in Home", group = "Category", showBackground = true)
@Composable
fun HomeAddBookingsPreview() {
    IberiaTheme {
        HomeAddBookings(
            onButtonClick = {}
        )
    }
}
