/*
 * Wraps the upselling content in a full-screen panel whose appearance is animated by
 * SlideInOutRight and driven by the visible flag. The caller supplies segment data, fare
 * conditions, incompatibility rules and three callbacks. Everything except modifier and visible
 * passes unchanged to UpsellingContent, so cabin selection, offer choice and back handling happen
 * there and reach the caller only through those callbacks. The panel itself holds no state.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.animation.SlideInOutRight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.SliceModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.presentation.components.upselling.CabinInfo

/**
 * Here, visible only toggles the animated container. The caller's modifier is applied to the inner
 * Box rather than the animation wrapper, so the caller's size or padding changes affect only the
 * panel body.
 */
@Composable
fun UpsellingSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    isMultiPax: Boolean = false,
    originDestinationId: String,
    airportsCodes: Pair<String, String>,
    flightSliceModel: SliceModel?,
    selectedClassType: String? = null,
    fareFamilyConditions: List<FareFamilyConditionModel>,
    previousTripSelection: List<String> = emptyList(),
    shouldShowReShopFullPriceTrip: Boolean = false,
    incompatibleCabinClassesModel: List<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>,
    onSelectedCabin: (
        originDestinationId: String,
        cabinClassType: String,
        fareFamilyCode: String,
        otherLegsCabinSelection: List<RedemptionFareRequest.SelectedOffer>
    ) -> Unit,
    onSelectedOffer: (cabinInfo: CabinInfo) -> Unit,
    onBackPressed: () -> Unit
) {
    SlideInOutRight(
        visible = visible
    ) {
        // Insets padding comes before fillMaxSize and background, so content stays clear of system
        // bars and cutouts. The grey background covers only the padded area, not the inset
        // regions.
        Box(
            modifier = modifier
                .windowInsetsPadding(insets = WindowInsets.safeDrawing)
                .fillMaxSize()
                .background(color = ibColorGrey100),
            contentAlignment = Alignment.TopStart
        ) {
            // Every other parameter is forwarded by name without change, so defaults such as an
            // empty previousTripSelection or a false isMultiPax reach UpsellingContent exactly as
            // given.
            UpsellingContent(
                isMultiPax = isMultiPax,
                originDestinationId = originDestinationId,
                airportsCodes = airportsCodes,
                flightSliceModel = flightSliceModel,
                selectedClassType = selectedClassType,
                fareFamilyConditions = fareFamilyConditions,
                previousTripSelection = previousTripSelection,
                shouldShowReShopFullPriceTrip = shouldShowReShopFullPriceTrip,
                incompatibleCabinClassesModel = incompatibleCabinClassesModel,
                onSelectedCabin = onSelectedCabin,
                onSelectedOffer = onSelectedOffer,
                onBackPressed = onBackPressed,
            )
        }
    }
}
