package com.quanorex.android.common.core_ui.components.card.flight.availability

import androidx.compose.runtime.Composable

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice

import kotlin.collections.emptyList
import kotlin.collections.listOf

// Sample content showing the availability item with the different price kinds and flags.
object AvailabilityFlightUiItemPreviews {

    /**
     * Each item preview builds its own operations, info and section model. This keeps the previews
     * independent, so changing one does not affect the rest.
     */
    val itemPreview1 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        // The section flags are left to the constructor defaults. Only itemPreview8 overrides one
        // of them (isSelectedCodeShared).
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 0,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        // PriceWithDiscount is called positionally, so 500.0 is the price before the discount and
        // 650.0 the price after. The currency is omitted, so the constructor default applies.
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.PriceWithDiscount(500.0, 650.0),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = false,
                multiFare = true,
                showAnyBaggageInfo = true,
                showCheckedBaggageInfo = true
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * Identical to itemPreview1 except stopsCount 1. The pair compares a direct leg with a
     * one-stop leg.
     */
    val itemPreview2 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 1,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.PriceWithDiscount(500.0, 650.0),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = false,
                multiFare = true,
                showAnyBaggageInfo = true,
                showCheckedBaggageInfo = true
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * A simple price with a search currency. itemPreview1 and itemPreview2 leave currencyOfSearch
     * at its default.
     */
    val itemPreview3 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 0,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.SimplePrice(
                    price = 100.0,
                    currency = UiCurrency.DefaultCurrency(),
                    isSurching = true
                ),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = false,
                multiFare = true,
                currencyOfSearch = "CLP",
                showAnyBaggageInfo = true,
                showCheckedBaggageInfo = true
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * A discounted price in ARS while currencyOfSearch is CLP. The price currency and the search
     * currency deliberately differ.
     */
    val itemPreview4 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 0,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.PriceWithDiscount(
                    priceBeforeDiscount = 500.0,
                    priceAfterDiscount = 650.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = false,
                multiFare = true,
                currencyOfSearch = "CLP",
                showAnyBaggageInfo = true,
                showCheckedBaggageInfo = true
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * Identical to itemPreview4 except showCheckedBaggageInfo is false while showAnyBaggageInfo
     * stays true. This shows the two baggage flags set independently.
     */
    val itemPreview5 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 0,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.PriceWithDiscount(
                    priceBeforeDiscount = 500.0,
                    priceAfterDiscount = 650.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = false,
                multiFare = true,
                currencyOfSearch = "CLP",
                showAnyBaggageInfo = true,
                showCheckedBaggageInfo = false
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * This preview and itemPreview7 are the only ones with canBeSelected true. Here multiFare is
     * false, and currencyOfSearch and both baggage flags fall back to their defaults.
     */
    val itemPreview6 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 1,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.SimplePrice(
                    price = 100.0,
                    currency = UiCurrency.DefaultCurrency(),
                    isSurching = true
                ),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = true,
                multiFare = false
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * Two stops, overlapped and selectable. multiFare is not passed, so its default applies.
     */
    val itemPreview7 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 2,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info
        )
        // Named and positional arguments are mixed here. The currency is the third positional
        // value, after price and avios. Reordering or renaming the arguments before it would break
        // this call.
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.PriceWithAvios(
                    price = 100.0,
                    avios = 500,
                    UiCurrency.DefaultCurrency(),
                    isSurching = true
                ),
                travelClass = "Turista",
                isOverlapped = true,
                canBeSelected = true
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }

    /**
     * An Avios-only price with no money amount. The section model is the only one that sets
     * isSelectedCodeShared explicitly.
     */
    val itemPreview8 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departTime = "07:50",
            departAirport = "SCQ",
            arrivalTime = "07:50",
            arrivalAirport = "PMI",
            stopsCount = 0,
            stopsTotalTime = 189,
            upgradeQuantity = 1,
            operations = operations,
            info = info,
            isSelectedCodeShared = true
        )
        // hintRes takes a string resource id from the common module's R, not a literal string.
        AvailabilityFlightUiItem(
            model = AvailabilityFlightUiModel(
                arrivalAirportDescription = "",
                infoSection = sectionModel,
                price = UiPrice.AviosPrice(
                    avios = 500,
                    hintRes = R.string.hint_from
                ),
                travelClass = "Turista",
                isOverlapped = false,
                canBeSelected = false,
                multiFare = false
            ),
            onClick = {},
            showInfoBottomSheet = {}
        )
    }
}
