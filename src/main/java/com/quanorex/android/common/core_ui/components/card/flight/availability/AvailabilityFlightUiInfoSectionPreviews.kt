/*
 * Provides three composable lambdas, and each renders AvailabilityFlightUiInfoSection from a
 * hard-coded AvailabilityFlightInfoSectionUiModel. Every lambda builds its own carrier list and an
 * empty FlightInfoUiModel before it constructs the model. Across the three, stopovers is the only
 * field whose value changes.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel

import kotlin.collections.emptyList
import kotlin.collections.listOf

// Sample content showing the info section in its code-share, upgrade and alliance variants.
object AvailabilityFlightUiInfoSectionPreviews {

    val infoSectionPreview1 = @Composable {
        // Carriers are code-to-name pairs built with the to infix function, which gives a List of
        // Pair<String, String>.
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        // Built from an empty list, so the model handed to the section holds no entries.
        val info = FlightInfoUiModel(emptyList())
        // The model is created inline on each invocation, with fixed sample values; plusDays is 0
        // in all three samples.
        AvailabilityFlightUiInfoSection(
            uiModel = AvailabilityFlightInfoSectionUiModel(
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
        )
    }

    /**
     * Same inputs as the first sample, except that stopovers is 1 instead of 0.
     */
    val infoSectionPreview2 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        AvailabilityFlightUiInfoSection(
            uiModel = AvailabilityFlightInfoSectionUiModel(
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
        )
    }

    /**
     * Also passes stopovers as 1, with every other value held at the shared sample data.
     */
    val infoSectionPreview3 = @Composable {
        val operations = listOf("aa" to "American airlines", "ib" to "Iberia")
        val info = FlightInfoUiModel(emptyList())
        AvailabilityFlightUiInfoSection(
            uiModel = AvailabilityFlightInfoSectionUiModel(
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
        )
    }
}
