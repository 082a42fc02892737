/*
 * Renders the baggage add-on screen: a fixed passenger carousel on top, then a scrolling list
 * where each journey slice shows its header followed by a white block of baggage steppers. The
 * composable holds no state of its own. It reads passengers, slices and the selected passenger id
 * from AncillaryBaggageScreenInfo and reports every interaction upward through three callbacks.
 * Stepper changes are tagged with passenger, slice and baggage type before they reach onUpdate, so
 * the caller can apply them to the right counter. The mock lists at the top feed the preview at
 * the bottom.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.features.ancillaries.components.CarouselAncillariesPassengersSelectable
import com.quanorex.android.features.ancillaries.components.HeaderSlice
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.components.BaggageStepper
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageScreenInfo
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageSliceUi
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageUpdate
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import com.quanorex.android.features.ancillaries.screen.baggage.model.BaggageItem

// region MOCK DATA for Baggage screen
private val baggageItemsMock = listOf(
    BaggageItem(BaggageType.BAGGAGE_15, R.drawable.ic_baggage_15, "15KG", "13 €", 0),
    BaggageItem(BaggageType.BAGGAGE_23, R.drawable.ic_baggage_23, "23KG", "13 €", 0),
    BaggageItem(BaggageType.BAGGAGE_32, R.drawable.ic_baggage_32, "32KG", "13€", 0)
)

/**
 * Two slices, MAD to BCN and back, with ids "1" and "2". They share the same baggageItemsMock list
 * and the same two included items, and differ only in the last flag of Included.Baggage. Unlike
 * the other mocks this value is not private, so it is visible outside this file.
 */
val baggageSlices = listOf(
    AncillaryBaggageSliceUi(
        "1",
        HeaderSliceModel(
            "MAD",
            "BCN",
            HeaderSliceModel.Included.Baggage(
                listOf(
                    AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                        1,
                        "15Kg",
                        false,
                        false
                    ),
                    AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                        1,
                        "Equipaje de mano",
                        false,
                        true
                    )
                ),
                false
            ),
        ),
        baggageItemsMock
    ),
    AncillaryBaggageSliceUi(
        "2",
        HeaderSliceModel(
            "BCN",
            "MAD",
            HeaderSliceModel.Included.Baggage(
                listOf(
                    AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                        1,
                        "15Kg",
                        false,
                        false
                    ),
                    AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                        1,
                        "Equipaje de mano",
                        false,
                        true
                    )
                ),
                true
            ),
        ),
        baggageItemsMock
    ),
)

/**
 * A single adult passenger, already selected, with no extra bags and a one-way travel type, which
 * is enough for the carousel to show one entry.
 */
private val passengersMock = listOf(
    AncillaryPassengerUi(
        id = "1",
        name = "Pepe",
        passengerIcon = R.drawable.ic_pax_adult,
        type = AncillaryPassengerUi.TravelType.BaggageOneWay(icon = R.drawable.ic_baggage_15, itemAmount = 0),
        selected = true
    )
)

// endregion
@Composable
fun AncillaryBaggageContent(
    modifier: Modifier = Modifier,
    ancillaryBaggageInfo: AncillaryBaggageScreenInfo,
    onSelectedPassenger: (String) -> Unit,
    onShowMoreClick: (BaggageType) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    onUpdate: (AncillaryBaggageUpdate) -> Unit,
) {

    // Padding is applied before background, so the grey fill covers only the area inside the top
    // and bottom spacing.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = spacingRegular, bottom = spacingRegular)
            .background(color = ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kept outside the scrolling column so the carousel stays in place while the slices
        // scroll. Selections are reported as a passenger id string.
        CarouselAncillariesPassengersSelectable(
            Modifier.padding(bottom = spacingRegular),
            ancillaryBaggageInfo.passengers,
            onSelectedPassenger
        )
        // Only this column scrolls. scrollState is a parameter so a caller can keep or drive the
        // position; by default it is remembered here.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Slices appear in list order, each as a header on the grey background. An empty list
            // leaves only the carousel.
            ancillaryBaggageInfo.slices.forEach { ancillaryBaggageSliceUi ->
                HeaderSlice(
                    info = ancillaryBaggageSliceUi.header
                )

                // The white background sits on this inner column only, so the steppers stand out
                // from the grey behind the headers.
                Column(
                    modifier = Modifier
                        .background(color = ibColorWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A dashed line is drawn before every item, including the first, so it also
                    // divides the header from the first stepper.
                    ancillaryBaggageSliceUi.baggageItems.forEach { item ->
                        SeparateDashedLine()

                        // The stepper only reports the new value. The lambda adds the selected
                        // passenger id, the slice id and the item subtype captured from this
                        // iteration. For example, changing the 23KG row in slice "2" sends
                        // AncillaryBaggageUpdate(idPassengerSelected, "2", BAGGAGE_23, value).
                        BaggageStepper(
                            item = item,
                            onValueChange = { updateBaggageItem ->
                                onUpdate.invoke(
                                    AncillaryBaggageUpdate(
                                        ancillaryBaggageInfo.idPassengerSelected,
                                        ancillaryBaggageSliceUi.id,
                                        item.subtype,
                                        updateBaggageItem
                                    )
                                )
                            },
                            onShowMoreClick = {
                                onShowMoreClick(item.subtype)
                            }
                        )
                    }
                }
            }
        }
    }
}



/**
 * Rendered on three devices for layout checks. AncillaryBaggageContent never reads price or
 * baggageBreakdown, so the zero-euro placeholders only fill the constructor.
 */
@Preview(device = Devices.PIXEL_3)
@Preview(device = Devices.PIXEL_4_XL)
@Preview(device = Devices.TABLET)
@Composable
private fun AncillaryBaggageScreenPreview() {
    IberiaTheme {
        AncillaryBaggageContent(
            ancillaryBaggageInfo = AncillaryBaggageScreenInfo(
                slices = baggageSlices,
                passengers = passengersMock,
                price = PriceFooterModel(price = UiText.DynamicString("0 €")),
                baggageBreakdown = PriceBreakDownUiModel(total = UiText.DynamicString("0 €"), sections = emptyList())
            ),
            onSelectedPassenger = {},
            onShowMoreClick = {},
            onUpdate = {
            }
        )
    }
}
