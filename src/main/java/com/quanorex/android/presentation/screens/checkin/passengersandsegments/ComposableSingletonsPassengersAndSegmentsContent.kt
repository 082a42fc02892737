/*
 * Holds two fixed composable item bodies, each typed as an extension on LazyItemScope so a lazy
 * list can hand them to its item calls. One draws a full-width information block with the warning
 * text resource. The other draws a flight segment card built entirely from literal values,
 * unselected, unchecked and with check-in available, followed by a full-width wallet button.
 * Neither body reads state or parameters, so each call renders the same content. Their click
 * handlers do nothing and are wrapped in remember, which keeps the same handler instances across
 * recompositions of an item.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.button.AddWalletButton
import com.quanorex.android.presentation.components.flight.FlightSegment

/**
 * Static item contents used by the lazy list of the passengers and segments screen.
 */
@Suppress("ComposableFunName","FunctionName","ktlint")
object `ComposableSingletons$PassengersAndSegmentsContentKt` {

    /**
     * As a val on a singleton object, this lambda is created once and the same instance is
     * returned on every read. Modifier order matters here: the horizontal padding and then the top
     * padding are applied before fillMaxWidth. The block therefore fills the width left inside
     * that inset, that is the row width minus twice spacingRegular, rather than the whole row.
     */
    internal val `lambda$-362892243`: @Composable LazyItemScope.() -> Unit = {
        InfoBlock(
            Modifier
                .padding(horizontal = spacingRegular)
                .padding(top = spacingRegular)
                .fillMaxWidth(),
            stringResource(R.string.label_fo_warning)
        )
    }

    // Sample segment with a wallet button
    internal val `lambda$292972598`: @Composable LazyItemScope.() -> Unit = {
        FlightSegment(
            flightSegmentModel = FlightSegmentModel(
                segmentId = "1",
                flightDetail = SegmentFlightDetailModel(
                    flightNumber = "IB3333",
                    flightDate = UiText.DynamicString("sab, 31 ago"),
                    carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                    carrierIcon = R.drawable.ic_iberia_logo
                ),
                segmentInfoModel = SegmentInfoModel(
                    departure = SegmentAirportDetailModel(
                        hour = UiText.DynamicString("18:00"),
                        airportCode = UiText.DynamicString("PMI"),
                        airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA")
                    ),
                    arrival = SegmentAirportDetailModel(
                        hour = UiText.DynamicString("11:00"),
                        airportCode = UiText.DynamicString("MAD"),
                        airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                    ),
                    null
                )
            ),
            modifier = Modifier.padding(top = spacingRegular),
            segmentSelected = false,
            checkinAvailable = true,
            onFlightSegmentClick = remember { { _: Boolean -> } },
            isChecked = false
        )

        AddWalletButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            onClick = remember { {} }
        )
    }
}
