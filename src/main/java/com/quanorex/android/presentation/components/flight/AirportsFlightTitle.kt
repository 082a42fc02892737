/*
 * Draws a flight title as a single row: the departure code, a trip icon, then the arrival code,
 * with both codes in uppercase in the same red headline style. The icon is pinned to the centre of
 * a ConstraintLayout, and each code is attached to one side of it, so the icon stays centred
 * however long the codes are. Each code also carries semantics built from the code pair and a
 * fixed UI tag, so tests or accessibility services can find it.
 */
package com.quanorex.android.presentation.components.flight

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.theme.spacingSmall
import kotlin.Pair

/**
 * The pair's first value is the departure code and its second is the arrival code. isRoundTrip
 * only chooses the icon drawable, and it defaults to the round-trip icon.
 */
@SuppressLint("UnusedConstraintsDslOffsetInspection")
@Composable
@Deprecated("Moved to core_ui")
fun AirportsFlightTitle(
    modifier: Modifier = Modifier,
    airportsCodes: Pair<String, String>,
    isRoundTrip: Boolean = true,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The Box centres this layout inside whatever space the caller's modifier gives, and the
        // layout's own background stays transparent.
        ConstraintLayout(modifier = Modifier.background(Color.Transparent)) {

            // The icon reference is the anchor; both text references are positioned relative to
            // it.
            val (departure, icon, arrival) = createRefs()

            Text(
                modifier = Modifier
                    .semantics {
                        airportCodeSemantics(
                            airportCodeInputValue = departureCodeSemantics(
                                airportsCodes,
                            ),
                        )
                    }
                    .setId(UiTag.FixedUiTag(EnumTag.DepartureCode))
                    .constrainAs(departure) {
                        // Linking the end to the icon's start makes the departure text grow
                        // leftward, away from the icon. For "MAD", the D sits against the icon.
                        end.linkTo(icon.start)
                        centerVerticallyTo(icon)
                    },
                text = airportsCodes.first.uppercase(),
                style = headlineBig.copy(
                    letterSpacing = letterSpacingS,
                    fontSize = fontSize3XL,
                ),
                color = ibColorPrimaryRed500,
            )
            // Size is applied before padding, so the horizontal padding is taken out of the
            // dimenLarge box rather than added around it. contentDescription is null, so the icon
            // is not announced.
            Image(
                modifier = Modifier
                    .size(dimenLarge)
                    .padding(horizontal = spacingSmall)
                    .constrainAs(icon) {
                        // Only the icon is tied to the parent; the layout's centre is therefore
                        // the icon's centre.
                        centerTo(parent)
                    },
                painter = painterResource(
                    id = if (isRoundTrip) R.drawable.ic_round_trip else R.drawable.ic_plane_red,
                ),
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .semantics {
                        // This mirrors the departure text but builds its semantics from the
                        // arrival side of the pair.
                        airportCodeSemantics(
                            airportCodeInputValue = arrivalCodeSemantics(
                                airportsCodes,
                            ),
                        )
                    }
                    .setId(UiTag.FixedUiTag(EnumTag.ArrivalCode))
                    .constrainAs(arrival) {
                        // The arrival text grows rightward from the icon's end, which is symmetric
                        // with the departure text.
                        start.linkTo(icon.end)
                        centerVerticallyTo(icon)
                    },
                text = airportsCodes.second.uppercase(),
                style = headlineBig.copy(
                    letterSpacing = letterSpacingS,
                    fontSize = fontSize3XL,
                ),
                color = ibColorPrimaryRed500,
            )
        }
    }
}

@Composable
@Preview
fun PeviewAirportsFlightTitle() {
    IberiaTheme {
        // isRoundTrip is not passed, so the preview shows the round-trip icon between MAD and VLC.
        AirportsFlightTitle(
            airportsCodes = Pair("MAD", "VLC"),
        )
    }
}
