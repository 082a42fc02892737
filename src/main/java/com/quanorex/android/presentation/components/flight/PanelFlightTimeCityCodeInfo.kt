/*
 * Shows a flight's time, an optional day offset and a city code side by side in one row. The three
 * texts sit in a ConstraintLayout, and each is linked to its neighbours so they keep that order
 * and stay vertically centred. The day text is built from plusDays before it is drawn. A preview
 * renders the row inside the app theme with sample values.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.presentation.components.text.ResponsiveText
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.fontSize2XL
import com.quanorex.android.presentation.theme.fontSizeL
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.labelMedium
import com.quanorex.android.presentation.theme.letterSpacingS
import com.quanorex.android.presentation.theme.spacingTiny

@Composable
public fun PanelFlightTimeCityCodeInfo(
    modifier: Modifier = Modifier,
    time: String,
    plusDays: String = "",
    cityCode: String
) {
    ConstraintLayout(
        modifier = modifier
    ) {

        // All three refs are created together because each text's constraints name its neighbours'
        // refs.
        val (departureTime, days, airport) = createRefs()

        ResponsiveText(
            text = time,
            style = labelLarge.copy(fontSize = fontSizeL),
            modifier = Modifier.constrainAs(departureTime) {
                start.linkTo(parent.start)
                // Linking the time's end to the day text's start ties the two together, so the
                // time always sits to its left.
                end.linkTo(days.start)
                centerVerticallyTo(parent)
            }
        )

        ResponsiveText(
            text = if (plusDays.isNotEmpty() && !plusDays.startsWith("-")) "+$plusDays" else plusDays,
            style = labelMedium.copy(
                color = ibColorGrey500,
                fontSize = fontSizeL
            ),
            modifier = Modifier.constrainAs(days) {
                start.linkTo(departureTime.end, margin = spacingTiny)
                end.linkTo(airport.start)
                centerVerticallyTo(parent)
            }
        )

        ResponsiveText(
            text = cityCode,
            style = headlineBig.copy(
                letterSpacing = letterSpacingS,
                lineHeight = fontSize2XL
            ),
            modifier = Modifier.constrainAs(airport) {
                // The city code links back to the day text, so the spacingTiny gap applies even
                // when the day text is empty.
                start.linkTo(days.end, margin = spacingTiny)
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        )
    }
}

@Preview
@Composable
public fun PreviewPanelTimeCityCodeInfo() {
    IberiaTheme {
        // plusDays is left out here, so the preview shows its empty default with no day offset.
        PanelFlightTimeCityCodeInfo(
            time = "14:30",
            cityCode = "MAD"
        )
    }
}
