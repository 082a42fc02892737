/*
 * Holds two fixed composable lambdas for reuse. The first draws a full-width InfoBlock with
 * horizontal padding and the insurance price text, as an item inside a lazy list. The second
 * renders UpsellingContent with no flight slice, no selected class, empty lists and callbacks that
 * do nothing. Neither lambda reads outside state, so each field holds one instance that every
 * caller shares.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel

/**
 * Each field is built once, on first access to the object, and callers use it by reference instead
 * of creating a new lambda.
 */
internal object ComposableSingletonsUpsellingContent {
    // Insurance price info row shown as a lazy list item
    internal val lambda687803456: @Composable LazyItemScope.() -> Unit = {
        InfoBlock(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            text = stringResource(id = R.string.label_insurances_price_info)
        )
    }

    // Upselling content filled with empty data
    internal val lambda311725156: @Composable () -> Unit = {
        UpsellingContent(
            modifier = Modifier,
            isMultiPax = false,
            airportsCodes = "" to "",
            flightSliceModel = null,
            selectedClassType = null,
            fareFamilyConditions = emptyList<FareFamilyConditionModel>(),
            previousTripSelection = emptyList<String>(),
            shouldShowReShopFullPriceTrip = false,
            incompatibleCabinClassesModel = emptyList<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>(),
            onSelectedCabin = { _, _, _, _ -> },
            onSelectedOffer = { },
            onBackPressed = { }
        )
    }
}
