/*
 * Defines composable lambdas for the flight-info bottom sheet as top-level values: a close icon,
 * an info block for a lazy list item, and a preview sample. Because each is a top-level val, it is
 * created once and the same instance is reused wherever it is passed. The icon and info block take
 * no parameters and read only theme values and a string resource, so every use renders the same
 * content. The info block's LazyItemScope receiver means it can only run inside a lazy list item
 * scope. The preview builds its domain models inline and hands them to BottomSheetFlightInfo.
 */
package com.quanorex.android.presentation.components.bottomsheet.flightinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.presentation.components.misc.InfoBlock
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacing2XLarge
import com.quanorex.android.presentation.theme.spacingLarge
import java.time.LocalDateTime

/**
 * Draws the Material Close icon tinted with the theme's red. Only the width is fixed, at
 * dimenLarge. contentDescription is null, so the icon has no label of its own for accessibility
 * services. The lambda takes no inputs, so any caller that needs a close affordance can pass this
 * same instance.
 */
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        tint = ibColorPrimaryRed500,
        contentDescription = null,
        modifier = Modifier.width(dimenLarge)
    )
}
/**
 * Shows an InfoBlock that fills the width available to the lazy item. Its top padding is
 * spacingLarge and its bottom padding is the larger spacing2XLarge, so there is more space below
 * the block than above it. The text is read with stringResource while composing, so it follows the
 * current locale and configuration.
 */
val localTimaBlockLambda: @Composable LazyItemScope.() -> Unit = {
    InfoBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingLarge, bottom = spacing2XLarge),
        text = stringResource(id = R.string.label_local_tima)
    )
}

/**
 * Preview-only sample with one FlightInfo holding one segment. Arrival is set 85 minutes after
 * departure, so a 09:00 departure arrives at 10:25. Each LocalDateTime.now() call is separate, so
 * the FlightInfo times and the segment reference times can differ by a few microseconds.
 * onCloseClick does nothing, so dismissing the sheet in a preview has no effect.
 */
val flightInfoPreviewLambda: @Composable () -> Unit = {
    val departureDate = LocalDateTime.now()
    val arrivalDate = LocalDateTime.now().plusMinutes(85)
    val cabin = RedemptionFareResponseModel.CabinModel(
        "G",
        "E",
        "TOURIST",
        "T",
        "GDFF",
        "Turista"
    )
    val departureDateTimeReference = LocalDateTime.now()
    val arrivalDateTimeReference = LocalDateTime.now().plusMinutes(85)
    val originSegmentEvent = SegmentEventModel(
        airport = AirportModel("MAD", "Barajas"),
        city = SegmentCityModel("MAD", "Madrid", Geolocation(null, null)),
        country = Country("MAD", "Madrid", "purus"),
        terminal = "3"
    )
    val destinationSegmentEvent = SegmentEventModel(
        airport = AirportModel("BCN", "Airport"),
        city = SegmentCityModel("BCN", "Barcelona", Geolocation(null, null)),
        country = Country("BCN", "Barcelona", "mentitum"),
        terminal = ""
    )
    val carrier = Carrier("IB", "Iberia")
    val operatingCarrier = Carrier("IB", "Iberia")
    val aircraft = Aircraft("32A", "Airbus A320")
    val flight = FlightModel(
        marketingCarrier = carrier,
        operationalCarrier = operatingCarrier,
        marketingFlightNumber = "3003",
        operationalDisclosure = "IB",
        aircraft = aircraft,
        "facilisi"
    )
    val segments = listOf(
        RedemptionFareResponseModel.SegmentModel(
            cabin,
            "IB303420240102",
            departureDateTimeReference,
            arrivalDateTimeReference,
            originSegmentEvent,
            destinationSegmentEvent,
            flight,
            false,
            4112,
            85
        )
    )
    BottomSheetFlightInfo(
        list = listOf(
            FlightInfo(
                departureDate,
                arrivalDate,
                "MAD",
                "BCN",
                0,
                segments = segments
            )
        ),
        onCloseClick = {}
    )
}
