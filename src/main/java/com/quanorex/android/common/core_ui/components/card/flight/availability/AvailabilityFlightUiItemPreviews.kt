/*
 * Defines eight composable lambdas, and each renders one AvailabilityFlightUiItem from hard-coded
 * data. Every lambda takes the same path. It builds a carrier pair list and an empty
 * FlightInfoUiModel and wraps them in an AvailabilityFlightInfoSectionUiModel. It then passes that
 * model, with a UiPrice, into AvailabilityFlightUiModel. The samples vary the UiPrice subtype
 * (PriceWithDiscount, SimplePrice, PriceWithAvios and AviosPrice), the stopovers count from 0 to 2
 * and the showLabelSelection flag. Both click callbacks are empty lambdas, so taps do nothing in
 * these samples.
 */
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
     * Discounted price with no currency argument, so the currency is left to the constructor's
     * default; no stopovers, and the selection label flag is off.
     */
    val itemPreview1 = @Composable {
        // The carrier entries are code-to-name pairs, and the list is rebuilt each time the lambda
        // runs.
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        // The section model is built inside the lambda without remember, so every invocation or
        // recomposition creates new instances.
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 0,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        // sectionModel goes in as infoSectionUiModel, and the id is an empty string in every
        // sample here. With the no-op callbacks, clicks on either section have no effect.
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.PriceWithDiscount(amount = 650.0, outdatedPrice = 500.0),
                classType = "Turista",
                showLabelSelection = false
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * Same as the first sample, but with stopovers set to 1.
     */
    val itemPreview2 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 1,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.PriceWithDiscount(amount = 650.0, outdatedPrice = 500.0),
                classType = "Turista",
                showLabelSelection = false
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * SimplePrice of 100.0, with UiCurrency.DefaultCurrency() called without an argument, on a
     * flight with no stopovers.
     */
    val itemPreview3 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 0,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.SimplePrice(
                    amount = 100.0,
                    currency = UiCurrency.DefaultCurrency()
                ),
                classType = "Turista",
                showLabelSelection = false
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * PriceWithDiscount with an explicit currency code passed to DefaultCurrency, again with no
     * stopovers and the label flag off.
     */
    val itemPreview4 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 0,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.PriceWithDiscount(
                    amount = 650.0,
                    outdatedPrice = 500.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                classType = "Turista",
                showLabelSelection = false
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * Also a discounted price with the explicit currency code, with stopovers at 0 and
     * showLabelSelection false.
     */
    val itemPreview5 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 0,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.PriceWithDiscount(
                    amount = 650.0,
                    outdatedPrice = 500.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                classType = "Turista",
                showLabelSelection = false
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * The only sample that combines SimplePrice with showLabelSelection true; it has one stopover.
     */
    val itemPreview6 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 1,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.SimplePrice(
                    amount = 100.0,
                    currency = UiCurrency.DefaultCurrency()
                ),
                classType = "Turista",
                showLabelSelection = true
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * Sets stopovers to 2, the highest count among these samples, and uses PriceWithAvios with a
     * money amount of 100.0 and an aviosAmount of 500.
     */
    val itemPreview7 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 2,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        // The currency is passed by position after two named arguments. Kotlin accepts that only
        // when the argument sits in its declared position, here the third parameter of
        // PriceWithAvios.
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.PriceWithAvios(
                    amount = 100.0,
                    aviosAmount = 500,
                    UiCurrency.DefaultCurrency()
                ),
                classType = "Turista",
                showLabelSelection = true
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }

    /**
     * Avios-only sample: AviosPrice gets no currency argument here, only an aviosAmount of 500 and
     * the R.string.hint_from resource id as fromLabel. This is the one use of the R import in this
     * file.
     */
    val itemPreview8 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        val sectionModel = AvailabilityFlightInfoSectionUiModel(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            plusDays = 0,
            stopovers = 0,
            duration = 189,
            carriers = operations,
            flightInfoUiModel = info
        )
        // Direct flight with showLabelSelection false, like most samples here; only the sixth and
        // seventh samples set it to true.
        AvailabilityFlightUiItem(
            uiModel = AvailabilityFlightUiModel(
                id = "",
                infoSectionUiModel = sectionModel,
                amount = UiPrice.AviosPrice(
                    aviosAmount = 500,
                    fromLabel = R.string.hint_from
                ),
                classType = "Turista",
                showLabelSelection = false
            ),
            onCostSectionClick = {},
            onInfoSectionClick = {}
        )
    }
}
