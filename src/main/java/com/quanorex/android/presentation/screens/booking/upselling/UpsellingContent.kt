/*
 * Renders the upselling screen, where the user picks a cabin fare for each segment of a flight
 * slice, which is either a redemption slice or an availability slice. The segment list is built
 * once from the slice through UpsellingState and kept in local Compose state. Picking an offer
 * updates UpsellingState (selected cabin, offer ids, price text) and swaps the changed segment
 * into that list. The info action stores the fare in state and opens a bottom sheet that shows its
 * name, color and conditions. The footer is enabled once every segment has a cabin, and it reports
 * the choice through onSelectedCabin.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.BottomSheetExtraFareInfo
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.footer.deprecated.PriceFooter
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.SliceModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.presentation.components.topbar.UpsellingTopBar
import com.quanorex.android.presentation.components.upselling.CabinInfo
import com.quanorex.android.presentation.components.upselling.UpsellingOfferModel
import com.quanorex.android.presentation.components.upselling.UpsellingOffers
import com.quanorex.android.presentation.components.upselling.UpsellingStopOverHeader
import com.quanorex.android.presentation.screens.recommendeddestinations.getUserFriendlyDurationFlight

/**
 * Any slice type other than the two handled ones gives an empty list, no footer and only the top
 * bar. availability is only passed on to the availability-segment builder.
 */
@Composable
fun UpsellingContent(
    modifier: Modifier = Modifier,
    state: UpsellingState = rememberUpsellingState(),
    isMultiPax: Boolean,
    originDestinationId: String = "",
    airportsCodes: Pair<String, String>,
    flightSliceModel: SliceModel?,
    selectedClassType: String?,
    fareFamilyConditions: List<FareFamilyConditionModel>,
    previousTripSelection: List<String>,
    shouldShowReShopFullPriceTrip: Boolean,
    incompatibleCabinClassesModel: List<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>,
    availability: AvailabilityResult? = null,
    onSelectedCabin: (
        originDestinationId: String,
        sliceId: String,
        cabinClass: String,
        selectedOffers: List<RedemptionFareRequest.SelectedOffer>
    ) -> Unit,
    onSelectedOffer: (CabinInfo) -> Unit,
    onBackPressed: () -> Unit
) {
    // The handler is enabled only while the modal sheet is visible, so back closes the sheet
    // first. When the sheet is closed, the back press falls through to whatever handler sits
    // further out.
    BackHandler(state.isModalSheetVisible) {
        if (state.isModalSheetVisible) {
            state.hideModalSheet()
        }
    }
    // A null slice counts as zero stops, which selects the direct-flight label and the dashed
    // separator below.
    val stopsNumber = flightSliceModel?.stopsNumber ?: 0
    // Only filled in while the segments are first built for an availability slice
    var selectedFareTab: FareTab? = null
    // remember has no keys, so the segments are computed on first composition only. Later changes
    // to flightSliceModel, fareFamilyConditions or previousTripSelection do not rebuild them.
    // After that, the list changes only through the offer-selection callback.
    var segments by remember {
        mutableStateOf(
            when (flightSliceModel) {
                is RedemptionAvailabilityModel.SliceModel -> state.getRedemptionSegments(
                    segments = flightSliceModel.segments,
                    fareFamilyConditions = fareFamilyConditions,
                    previousTripSelection = previousTripSelection,
                    incompatibleCabinClassesModel = incompatibleCabinClassesModel
                )

                is AvailabilityResult.Slice -> {
                    // The tab whose cabinType equals selectedClassType is preselected. If
                    // selectedClassType is null or matches no tab, this stays null and each
                    // segment falls back to its first offer's tab.
                    selectedFareTab = state.getAvailabilityFaresTabs(
                        offers = flightSliceModel.offers,
                        fareFamilyConditions = fareFamilyConditions
                    ).find { it.cabinType == selectedClassType }
                    // Only the availability path receives the date-times, airport codes, re-shop
                    // flag and multi-pax flag. The redemption path builds segments from the
                    // slice's own segments.
                    state.getAvailabilitySegments(
                        availability = availability,
                        offers = flightSliceModel.offers,
                        sliceId = flightSliceModel.sliceId,
                        departureDateTime = flightSliceModel.departureDateTime,
                        arrivalDateTime = flightSliceModel.arrivalDateTime,
                        airportsCodes = airportsCodes,
                        fareFamilyConditions = fareFamilyConditions,
                        previousTripSelection = previousTripSelection,
                        shouldShowReShopFullPriceTrip = shouldShowReShopFullPriceTrip,
                        incompatibleCabinClassesModel = incompatibleCabinClassesModel,
                        isMultiPax = isMultiPax
                    )
                }

                else -> listOf()
            }
        )
    }
    // The sheet body reads state.selectedFare. When no fare has been chosen, the title gets an
    // empty concatenation, the color is null and the conditions list is empty.
    CustomBottomSheet(
        modifier = Modifier,
        sheetState = state.modalSheetState,
        onDismissBottomSheet = state::hideModalSheet,
        sheetShape = RoundedCornerShape(
            topStart = dimenSemiRegular,
            topEnd = dimenSemiRegular
        ),
        bottomSheetContent = {
            BottomSheetExtraFareInfo(
                uiModel = FareInfoModel(
                    cabinInfoTitle = UiText.StringConcatenationResource(
                        R.string.label_cabin_fare,
                        com.quanorex.android.common.core_ui.utils.UiText.StringConcatenationResource.ConcatenationType.End(
                            state.selectedFare?.name.orEmpty()
                        )
                    ),
                    color = state.selectedFare?.color,
                    conditions = state.selectedFare?.conditions.orEmpty()
                )
            )
        }
    ) {
        // The caller's modifier is applied here, not to the bottom sheet. The grey background
        // therefore covers the top bar, the list and the footer.
        Column(
            modifier = modifier
                .background(ibColorGrey100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The date and duration become empty strings when the slice or its values are null.
            // For stopsNumber 2 the stop-over text is "2 " plus the stopovers label. For 0, takeIf
            // yields null, orEmpty yields "", and ifEmpty swaps in the direct-flight label.
            UpsellingTopBar(
                airportsCodes = airportsCodes,
                date = flightSliceModel?.departureDateTime?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                    .orEmpty(),
                duration = flightSliceModel?.duration?.let { getUserFriendlyDurationFlight(it) }
                    .orEmpty(),
                stopOvers = stopsNumber.takeIf { it > 0 }?.let {
                    "$it ${stringResource(id = R.string.label_stopovers)}"
                }.orEmpty()
                    .ifEmpty { stringResource(id = R.string.label_direct_flight) },
                onBackPressed = onBackPressed
            )
            // weight(1f) lets the list take the height left between the top bar and the footer
            // Box, which keeps the footer visible.
            LazyColumn(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each segment gets a header or separator, followed by its row of fare offers.
                itemsIndexed(segments) { segmentIndex: Int, segment: UpsellingSegment ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The stop-over header appears only for redemption slices that have stops.
                        // Availability slices and direct flights get a dashed line instead.
                        // segmentNumber is shown 1-based.
                        if (stopsNumber != 0 && flightSliceModel !is AvailabilityResult.Slice)
                            UpsellingStopOverHeader(
                                modifier = Modifier.padding(top = spacingRegular),
                                departureTime = segment.departureTime,
                                departureCityCode = segment.departureCityCode,
                                arrivalTime = segment.arrivalTime,
                                arrivalCityCode = segment.arrivalCityCode,
                                plusDays = segment.plusDays,
                                segmentNumber = segmentIndex + 1,
                                selectedCabin = segment.selectedCabin
                            )
                        else DashLineSeparator(
                            modifier = Modifier.padding(vertical = spacingMedium),
                            color = ibColorGrey500
                        )
                        // The preselected tab wins over the segment's own one. first() throws if a
                        // segment has no fare offers, so every segment needs at least one.
                        UpsellingOffers(
                            modifier = Modifier.padding(bottom = spacing2XLarge),
                            uiModel = UpsellingOfferModel(
                                fareOffers = segment.fareOffers,
                                selectedFareTab = selectedFareTab
                                    ?: segment.fareOffers.first().fareTab
                            ),
                            onInfoClick = remember(
                                state
                            ) {
                                { cabinInfo: CabinInfo ->
                                    state.updateSelectedFare(cabinInfo)
                                    // The selected fare is stored before the sheet opens, so the
                                    // sheet content already reads the new fare.
                                    state.showModalSheet()
                                }
                            },
                            onSelectedOffer = remember(
                                state,
                                onSelectedOffer,
                                segmentIndex,
                                isMultiPax
                            ) {
                                { cabinInfo: CabinInfo?, cabinType: String? ->
                                    state.updateSelectedCabin(cabinInfo)
                                    // A null cabinInfo still clears the selected cabin in state.
                                    // No offer id is recorded for it and the caller's
                                    // onSelectedOffer is not called.
                                    cabinInfo?.let {
                                        // selectedOfferIds only grows here. Picking another offer
                                        // for the same segment adds that id as well and leaves the
                                        // earlier one in place.
                                        state.selectedOfferIds.add(it.id)
                                        onSelectedOffer(it)
                                    }
                                    // segments is a delegated MutableState, so this read inside
                                    // the remembered lambda sees the current list rather than the
                                    // one from when the lambda was created. That keeps earlier
                                    // selections on other segments from being lost.
                                    val currentSegment = segments[segmentIndex].copy(
                                        selectedCabin = cabinType,
                                        selectedCabinFare = cabinInfo?.id
                                    )
                                    // The footer price is the offer's price text followed by a
                                    // space and, for multi-pax bookings, the per-passenger label.
                                    // For a single passenger nothing comes after the space. A null
                                    // offer shows the TBD label instead.
                                    val computeData: String = if (cabinInfo != null) {
                                        val price = cabinInfo.price.asUiText()
                                            .asString(context = state.context)
                                        // isMultiPax is a remember key, so a change in passenger
                                        // mode recreates this lambda with the right label.
                                        val perPax =
                                            if (isMultiPax.not()) ""
                                            else state.context.getString(R.string.label_per_passenger)
                                        "$price $perPax"
                                    } else {
                                        state.context.getString(R.string.label_tbd)
                                    }
                                    // selectedPriceValue, read by PriceFooter, comes from this
                                    // text. Each selection replaces the previous one, so the
                                    // footer shows the most recent pick, not a total.
                                    state.updateSelectedPrice(selection = computeData)
                                    // Every segment whose id matches is replaced and all others
                                    // are kept. Assigning a new list triggers recomposition, which
                                    // refreshes the rows and the footer's enabled state.
                                    segments =
                                        segments.map {
                                            if (it.id == currentSegment.id) {
                                                currentSegment
                                            } else {
                                                it
                                            }
                                        }
                                }
                            }
                        )
                    }
                }
                item { }
            }
            // The footer depends on the slice type: a select button for redemption slices, a price
            // footer for availability slices, and nothing otherwise.
            Box(contentAlignment = Alignment.BottomCenter) {
                // Inside each branch the smart cast lets sliceId be read from flightSliceModel.
                // Because the slice is a remember key, the click lambdas are rebuilt when it
                // changes.
                when (flightSliceModel) {
                    is RedemptionAvailabilityModel.SliceModel -> ColoredButton(
                        modifier = Modifier.padding(spacingRegular),
                        text = stringResource(id = R.string.button_select_offers),
                        enabled = segments.all { it.selectedCabin != null },
                        onClick = remember(
                            onSelectedCabin,
                            originDestinationId,
                            flightSliceModel,
                            state
                        ) {
                            {
                                // The cabin code comes from the last cabin stored in state, not
                                // from each segment, and is "" when none is stored.
                                onSelectedCabin(
                                    originDestinationId,
                                    flightSliceModel.sliceId,
                                    state.selectedCabinValue?.commercialCode.orEmpty(),
                                    segments.map {
                                        // Each segment is paired with its chosen offer id. The
                                        // button is enabled only when every segment has a
                                        // selectedCabin, but the offer id here comes from
                                        // selectedCabinFare.
                                        RedemptionFareRequest.SelectedOffer(
                                            segmentId = it.id,
                                            offerId = it.selectedCabinFare!!
                                        )
                                    }
                                )
                            }
                        }
                    )

                    is AvailabilityResult.Slice -> {
                        // For availability slices the footer shows the latest selected price text
                        // and passes the same enabled rule as the redemption button.
                        PriceFooter(
                            enabled = segments.all { it.selectedCabin != null },
                            price = state.selectedPriceValue,
                            onButtonClick = remember(
                                onSelectedCabin,
                                originDestinationId,
                                flightSliceModel,
                                state
                            ) {
                                {
                                    // Availability selections send no per-segment offers. The
                                    // caller gets only the origin-destination id, the slice id and
                                    // the cabin code.
                                    onSelectedCabin(
                                        originDestinationId,
                                        flightSliceModel.sliceId,
                                        state.selectedCabinValue?.commercialCode.orEmpty(),
                                        emptyList()
                                    )
                                }
                            }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview() {
    IberiaTheme {
    }
}
