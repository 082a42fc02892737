/*
 * Supplies two composable lambdas for the trip card. One draws the share icon from a drawable,
 * with a localized content description. The other builds a sample TripInfoUiModel and shows it
 * through TripInfoCard, centred in a padded full-size column. The preview does not hand the model
 * to the card; it unpacks the model into separate arguments and derives the two colours from its
 * flown flag.
 */
package com.quanorex.android.presentation.components.trip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel

import java.time.LocalDateTime

/**
 * Each lambda is an internal val, so it is built once when the object is first initialised and the
 * same instance is returned to every caller.
 */
object `ComposableSingletons$TripInfoCardKt` {

    // Share icon shown on the trip card
    internal val `lambda$311366897`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_share_android),
            contentDescription = stringResource(R.string.label_share)
        )
    }

    // Preview content for the trip card
    internal val `lambda$-1596809555`: @Composable () -> Unit = {
        val model = TripInfoUiModel(
            highlightIcon = null,
            locator = "0W58LZ",
            surname = "Perez",
            date = "Vie 12 Mar",
            bookingName = "Viaje trabajo",
            originCode = "MAD",
            originName = "Madrdid",
            arrivalCode = "BCN",
            arrivalName = "Barcelona",
            arrivalDateTime = LocalDateTime.now().plusDays(1L),
            flightTypeIcon = R.drawable.ic_plane,
            flown = false,
            availableActions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS),
            loading = false
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(spacingRegular),
            verticalArrangement = Arrangement.Center
        ) {
            // The colours follow flown. A flown trip gets a grey100 card with a grey800 highlight;
            // otherwise the card is white with a primary red500 highlight. With flown = false
            // here, the card shows white with red. Only the listed fields are passed, so the
            // arrivalDateTime, availableActions and loading values set on the model do not reach
            // the card. onAction is a no-op, and sharing is enabled.
            TripInfoCard(
                highlightIcon = model.highlightIcon,
                locator = model.locator,
                surname = model.surname,
                date = model.date,
                bookingName = model.bookingName,
                originCode = model.originCode,
                originName = model.originName,
                arrivalCode = model.arrivalCode,
                arrivalName = model.arrivalName,
                flightTypeIcon = model.flightTypeIcon,
                cardColor = if (model.flown) ibColorGrey100 else ibColorWhite,
                highlightColor = if (model.flown) ibColorGrey800 else ibColorPrimaryRed500,
                instagramShareConfig = true,
                onAction = {}
            )
        }
    }
}
