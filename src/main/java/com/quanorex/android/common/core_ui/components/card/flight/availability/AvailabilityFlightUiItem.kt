/*
 * Renders one flight row of an availability list as a white, rectangular, elevated card split into
 * a tappable info area and a tappable price area, plus previews covering price length, currency,
 * discount and cheapest-flag combinations. AvailabilityFlightUiItem passes the model's
 * infoSectionUiModel to the info section, and its amount, showAviosDiscount and cheapestFlight to
 * the cost section. Taps change no state here and go back to the caller through two callbacks, the
 * cost one carrying the model's classType. Every preview builds its model through the shared
 * private factory at the end, overriding only the fields it varies.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice

@Composable
internal fun AvailabilityFlightUiItem(
    modifier: Modifier = Modifier,
    uiModel: AvailabilityFlightUiModel,
    onInfoSectionClick: () -> Unit,
    onCostSectionClick: (classType: String) -> Unit
) {
    // The caller's modifier is applied only to this Card, with fillMaxWidth appended after it; the
    // inner Row and both sections start their chains from a fresh Modifier.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        elevation = dimenSmall
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height,
        // so fillMaxHeight on the cost section can stretch it to match the info section rather
        // than leaving it at its own content height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.65 and 0.35 give the two sections the whole row width, so SpaceBetween
            // has no leftover space to spread; on a 360 dp wide row the info section gets 234 dp
            // and the cost section 126 dp. Because noRippleClickable comes after padding in the
            // chain, it is applied to the area inside that padding.
            AvailabilityFlightUiInfoSection(
                modifier = Modifier
                    .weight(0.65f)
                    .background(ibColorWhite)
                    .padding(
                        start = spacingRegular,
                        top = spacingSemiLarge,
                        end = spacingRegular,
                        bottom = spacingSemiRegular
                    )
                    .noRippleClickable { onInfoSectionClick() },
                uiModel = uiModel.infoSectionUiModel
            )

            // The fare class is read from the model at tap time and handed to onCostSectionClick,
            // so the caller learns which class was chosen; in these previews it is always
            // "Turista".
            AvailabilityFlightUiCostSection(
                modifier = Modifier
                    .weight(0.35f)
                    .fillMaxHeight()
                    .noRippleClickable { onCostSectionClick(uiModel.classType) },
                uiPrice = uiModel.amount,
                showAviosDiscount = uiModel.showAviosDiscount,
                cheapestFlight = uiModel.cheapestFlight
            )
        }
    }
}

@Preview
@Composable
fun PreviewNormalAvailabilityFlightItem() {
    IberiaTheme {
        // The trailing empty lambda binds to onCostSectionClick, the last parameter, so taps on
        // either section do nothing in any preview.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewNormalAvailabilityFlightItemWithDiscount() {
    IberiaTheme {
        // Same default euro price of 219.0 as the previous preview, with only the discount flag
        // switched on.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                showAviosDiscount = true
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewNormalAvailabilityFlightItemLongCurrency() {
    IberiaTheme {
        // An amount of 10756.6 in the default currency checks how a five-digit price fits the 35%
        // cost column.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                amount = UiPrice.SimplePrice(10756.6)
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewNormalAvailabilityFlightItemLongCurrencyWithDiscount() {
    IberiaTheme {
        // Combines the long 10756.6 amount with the discount flag, so both compete for space in
        // the narrow cost column.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                amount = UiPrice.SimplePrice(10756.6),
                showAviosDiscount = true
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewNormalAvailabilityFlightItemLongCurrencyWithDiscount2() {
    IberiaTheme {
        // A USD custom currency with a "$" symbol and a recommendedDisplay of "USD" replaces the
        // default currency, pairing a long amount of 10644.1 with the discount.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                amount = UiPrice.SimplePrice(
                    amount = 10644.1,
                    currency = UiCurrency.CustomCurrency(code = "USD", description = "", symbol = "$", recommendedDisplay = "USD")
                ),
                showAviosDiscount = true
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewAvailabilityFlightItem() {
    IberiaTheme {
        // A short USD amount of 167.1 without discount is the baseline for the other USD previews
        // that follow.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                amount = UiPrice.SimplePrice(
                    amount = 167.1,
                    currency = UiCurrency.CustomCurrency(code = "USD", description = "", symbol = "$", recommendedDisplay = "USD")
                ),
                showAviosDiscount = false
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewAvailabilityFlightItem2() {
    IberiaTheme {
        // A four-digit USD amount of 7992.0 with the discount shown, but not marked as cheapest.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                amount = UiPrice.SimplePrice(
                    amount = 7992.0,
                    currency = UiCurrency.CustomCurrency(code = "USD", description = "", symbol = "$", recommendedDisplay = "USD")
                ),
                showAviosDiscount = true
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

@Preview
@Composable
fun PreviewAvailabilityFlightItem3() {
    IberiaTheme {
        // The only preview that sets cheapestFlight to true, together with the discount and a USD
        // amount of 7880.7.
        AvailabilityFlightUiItem(
            uiModel = previewAvailabilityFlightUiModel(
                amount = UiPrice.SimplePrice(
                    amount = 7880.7,
                    currency = UiCurrency.CustomCurrency(code = "USD", description = "", symbol = "$", recommendedDisplay = "USD")
                ),
                showAviosDiscount = true,
                cheapestFlight = true
            ),
            onInfoSectionClick = {}
        ) {}
    }
}

// Sample item for the previews: a direct MAD-FCO flight priced in euros.
private fun previewAvailabilityFlightUiModel(
    amount: UiPrice = UiPrice.SimplePrice(219.0),
    showAviosDiscount: Boolean = false,
    cheapestFlight: Boolean = false
) = AvailabilityFlightUiModel(
    id = "1",
    infoSectionUiModel = AvailabilityFlightInfoSectionUiModel(
        departureTime = "9:30",
        departureCityCode = "MAD",
        arrivalTime = "12:30",
        arrivalCityCode = "FCO",
        plusDays = 0,
        duration = 180,
        stopovers = 0,
        carriers = listOf("IB" to "Iberia"),
        flightInfoUiModel = FlightInfoUiModel(emptyList())
    ),
    amount = amount,
    classType = "Turista",
    showAviosDiscount = showAviosDiscount,
    cheapestFlight = cheapestFlight
)
