/*
 * Builds the BookingSummaryViewModel for whichever summary type the options ask for, using a fare
 * response, an availability response or the user's chosen availability. build dispatches on
 * summaryType, and each private builder picks out the slices it needs and hands them to the
 * injected builders. Slices go to SliceSummaryViewModelBuilder, fare family conditions to
 * FareSummaryViewModelBuilder, and first and last segment airports to
 * BookingTripInfoViewModelBuilder. A slice or fare condition that cannot be found is logged with
 * Timber.wtf and leaves its part of the result empty or null.
 */
package com.quanorex.booking.summary.logic.viewModels.builders

import com.quanorex.booking.availability.logic.models.UserSelectedAvailability
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.summary.logic.viewModels.BookingSummaryViewModel
import com.quanorex.booking.summary.logic.viewModels.FareSummaryViewModel
import com.quanorex.booking.summary.ui.BookingSummaryViewController.SummaryType
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import com.quanorex.core.services.avm.responses.entities.fares.FareSlice
import com.quanorex.core.utils.Lists
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds no state beyond the three injected builders, so one instance can serve any number of build
 * calls in any order.
 */
class BookingSummaryViewModelBuilder @Inject constructor(
    private val sliceSummaryViewModelBuilder: SliceSummaryViewModelBuilder,
    private val fareSummaryViewModelBuilder: FareSummaryViewModelBuilder,
    private val bookingTripInfoViewModelBuilder: BookingTripInfoViewModelBuilder
) {

    /**
     * Returns null for summary types not listed in the when, for ONLY_FARES when both responses
     * are null, and for SELECTED_OUTBOUND without a user selection. ALL, OUTBOUND and RETURN
     * require a non-null fareResponse, and SLICE_DETAIL a non-null availabilityResponse, or the !!
     * throws.
     */
    fun build(
        bookingSummaryOptions: BookingSummaryOptions,
        sliceType: SliceType,
        fareResponse: GetFareResponse?,
        availabilityResponse: GetAvailabilityResponse?,
        userSelectedAvailability: UserSelectedAvailability?
    ): BookingSummaryViewModel? {
        return when (bookingSummaryOptions.summaryType) {
            SummaryType.ALL -> buildAllSlicesSummary(fareResponse!!)
            SummaryType.OUTBOUND -> buildOutboundSliceSummary(fareResponse!!)
            SummaryType.RETURN -> buildReturnSliceSummary(fareResponse!!)
            SummaryType.ONLY_FARES -> {
                // A null code means no filtering, so every fare family condition is shown.
                val targetCommercialCode = bookingSummaryOptions.fareCommercialCode
                // Fare conditions come from the fare response when present, otherwise from availability
                fareResponse?.let {
                    buildOnlyFares(
                        fareResponse.fareFamilyConditions,
                        targetCommercialCode
                    )
                } ?: availabilityResponse?. let {
                    buildOnlyFares(
                        availabilityResponse.fareFamilyConditions,
                        targetCommercialCode
                    )
                }
            }

            // The return inside let leaves build directly with the passenger-selection model; a
            // null selection makes the let yield null.
            SummaryType.SELECTED_OUTBOUND -> userSelectedAvailability?.let {
                return buildWithPassengerSelection(userSelectedAvailability)
            }

            // The slice type is passed as the current search selection; buildForSlice treats every
            // value other than OUTBOUND as RETURN.
            SummaryType.SLICE_DETAIL -> buildForSlice(
                availabilityResponse!!,
                bookingSummaryOptions.sliceId,
                sliceType
            )

            else -> null
        }
    }

    /**
     * Fills only the outbound slice and outbound fare slots. The fare comes from the fare family
     * the user picked rather than from a fare response lookup. Trip info is built directly from
     * the slice's own airport codes instead of going through BookingTripInfoViewModelBuilder.
     */
    private fun buildWithPassengerSelection(userSelectedAvailability: UserSelectedAvailability): BookingSummaryViewModel {
        val slice = userSelectedAvailability.availabilityLine.slice
        val segments = slice.segments
        val fareFamilyCondition = userSelectedAvailability.selectedFareFamily

        val outboundSliceSummaryViewModel =
            sliceSummaryViewModelBuilder.build(slice, segments, SliceType.OUTBOUND)

        val fareSummaryViewModel = fareSummaryViewModelBuilder.build(fareFamilyCondition)

        return BookingSummaryViewModel(
            outboundSliceSummaryViewModel,
            null,
            fareSummaryViewModel,
            null,
            emptyList(),
            BookingTripInfoViewModel(
                slice.getDepartureAirportCode(),
                slice.getArrivalAirportCode(),
                SliceType.OUTBOUND,
                true, false
            )
        )
    }

    /**
     * Fills only the fare-list slot of the view model and leaves every slice and per-slice fare
     * slot null.
     */
    private fun buildOnlyFares(
        fareFamilyConditions: List<FareFamilyCondition>?,
        targetCommercialCode: String?
    ): BookingSummaryViewModel {
        // With a code, only conditions whose commercialCode equals it are kept: three conditions
        // of which one has code X give a single fare summary for X. fareFamilyConditions must be
        // non-null whenever a code is given.
        val fareFamilyConditionList: List<FareFamilyCondition>? = targetCommercialCode?.let {
            fareFamilyConditions!!.filter { it.commercialCode == targetCommercialCode }
        } ?: fareFamilyConditions

        val fareFamilyConditionListViewModels: List<FareSummaryViewModel> =
            Lists.map(fareFamilyConditionList) { fareFamilyCondition ->
                fareSummaryViewModelBuilder.build(fareFamilyCondition!!)
            }
        return BookingSummaryViewModel(
            null,
            null,
            null,
            null,
            fareFamilyConditionListViewModels,
            null
        )
    }

    /**
     * Pairs OUTBOUND with the first origin-destination and any other type with the second. A
     * non-OUTBOUND call therefore needs at least two origin-destinations in the response.
     */
    private fun buildForSlice(
        availabilityResponse: GetAvailabilityResponse,
        sliceId: String,
        currentSearchSelectionType: SliceType
    ): BookingSummaryViewModel {
        val sliceType: SliceType =
            if (currentSearchSelectionType == SliceType.OUTBOUND) SliceType.OUTBOUND else SliceType.RETURN
        val originDestinations = availabilityResponse.originDestinations
        val originDestination =
            if (sliceType == SliceType.OUTBOUND) originDestinations[0] else originDestinations[1]

        val slice: Slice? = Lists.find(originDestination.slices) { s -> s.sliceId == sliceId }
        // An unknown slice id gives an all-empty view model rather than null, so the caller still
        // receives a result.
        if (slice == null) {
            Timber.wtf(
                "buildForSlice could not find an Slice with id -%s- in OD with id -%s-",
                sliceId, originDestination.originDestinationId
            )
            return BookingSummaryViewModel(null, null, null, null, emptyList(), null)
        }

        val sliceSummaryViewModel =
            sliceSummaryViewModelBuilder.build(slice, slice.segments, sliceType)

        // The one slice summary goes into the outbound or return slot to match the resolved type,
        // and the other slot stays null.
        val outboundSliceSummaryViewModel =
            if (sliceType == SliceType.OUTBOUND) sliceSummaryViewModel else null
        val returnSliceSummaryViewModel =
            if (sliceType == SliceType.OUTBOUND) null else sliceSummaryViewModel

        // Airports come from the first segment's departure and the last segment's arrival, so a
        // slice A→B→C shows A to C. Both calls need a non-empty segment list.
        val departureAirport = Lists.first(slice.segments)!!.departure
        val arrivalAirport = (Lists.last(slice.segments))!!.arrival
        val bookingTripInfoViewModel = bookingTripInfoViewModelBuilder.build(
            departureAirport,
            arrivalAirport,
            SliceType.OUTBOUND,
            true,
            false
        )

        return BookingSummaryViewModel(
            outboundSliceSummaryViewModel, returnSliceSummaryViewModel, null, null,
            emptyList(), bookingTripInfoViewModel
        )
    }

    /**
     * A first offer with more than one slice is treated as a round trip: index 0 is outbound and
     * index 1 is return. Any further slices are ignored. Each slice must be a FareSlice, or the
     * cast throws.
     */
    private fun buildAllSlicesSummary(fareResponse: GetFareResponse): BookingSummaryViewModel {
        val firstOffer = fareResponse.firstOffer
        if (firstOffer.slices.size > 1) {
            val outboundSlice = firstOffer.slices[0] as FareSlice
            val returnSlice = firstOffer.slices[1] as FareSlice

            val outboundSliceSummaryViewModel =
                sliceSummaryViewModelBuilder.build(
                    outboundSlice,
                    outboundSlice.segments,
                    SliceType.OUTBOUND
                )
            val returnSliceSummaryViewModel =
                sliceSummaryViewModelBuilder.build(returnSlice, returnSlice.segments, SliceType.RETURN)

            // Either fare summary may be null when the response has no condition for that slice's
            // fare family; the slice summaries are still shown.
            val outboundFareSummaryViewModel =
                getFareSummary(fareResponse, outboundSlice)

            val returnFareSummaryViewModel = getFareSummary(fareResponse, returnSlice)

            // Round trips carry their fares in the per-slice fare slots, so the fare-list slot
            // stays empty.
            val fareFamilyConditionListViewModels: List<FareSummaryViewModel> =
                emptyList()

            // Trip info takes its airports from the outbound slice but is marked RETURN.
            val departureAirport = Lists.first(outboundSlice.segments)!!.departure
            val arrivalAirport = (Lists.last(outboundSlice.segments))!!.arrival
            val bookingTripInfoViewModel = bookingTripInfoViewModelBuilder.build(
                departureAirport,
                arrivalAirport,
                SliceType.RETURN,
                true, false
            )

            return BookingSummaryViewModel(
                outboundSliceSummaryViewModel,
                returnSliceSummaryViewModel,
                outboundFareSummaryViewModel,
                returnFareSummaryViewModel,
                fareFamilyConditionListViewModels,
                bookingTripInfoViewModel
            )
        } else {
            // One-way offer: only the outbound slice exists
            return buildOutboundSliceSummary(fareResponse)
        }
    }

    /**
     * Reads slice 0 of the first offer, which serves both one-way offers and the outbound half of
     * a round trip.
     */
    private fun buildOutboundSliceSummary(getFareResponse: GetFareResponse): BookingSummaryViewModel {
        val outboundSlice = getFareResponse.firstOffer.slices[0] as FareSlice
        val sliceSummaryViewModel = sliceSummaryViewModelBuilder.build(
            outboundSlice,
            outboundSlice.segments,
            SliceType.OUTBOUND
        )
        val fareSummaryViewModel: FareSummaryViewModel? =
            getFareSummary(getFareResponse, outboundSlice)

        val departureAirport = Lists.first(outboundSlice.segments)!!.departure
        val arrivalAirport = (Lists.last(outboundSlice.segments))!!.arrival
        val bookingTripInfoViewModel = bookingTripInfoViewModelBuilder.build(
            departureAirport,
            arrivalAirport,
            SliceType.OUTBOUND,
            true, false
        )

        return BookingSummaryViewModel(
            sliceSummaryViewModel,
            null,
            fareSummaryViewModel,
            null,
            emptyList(),
            bookingTripInfoViewModel
        )
    }

    /**
     * Reads slice 1 of offers[0], so the offer must have at least two slices. The result fills
     * only the return slice and return fare slots.
     */
    private fun buildReturnSliceSummary(getFareResponse: GetFareResponse): BookingSummaryViewModel {
        val firstOffer = getFareResponse.offers[0]
        val returnSlice = firstOffer.slices[1] as FareSlice
        val sliceSummaryViewModel = sliceSummaryViewModelBuilder.build(
            returnSlice,
            returnSlice.segments,
            SliceType.RETURN
        )

        val fareSummaryViewModel: FareSummaryViewModel? =
            getFareSummary(getFareResponse, returnSlice)

        // As with the outbound leg, the airports span the return slice from its first departure to
        // its last arrival.
        val departureAirport = Lists.first(returnSlice.segments)!!.departure
        val arrivalAirport = (Lists.last(returnSlice.segments))!!.arrival
        val bookingTripInfoViewModel = bookingTripInfoViewModelBuilder.build(
            departureAirport,
            arrivalAirport,
            SliceType.RETURN,
            true, false
        )

        return BookingSummaryViewModel(
            null,
            sliceSummaryViewModel,
            null,
            fareSummaryViewModel,
            emptyList(),
            bookingTripInfoViewModel
        )
    }

    /**
     * Links a slice to its fare conditions by comparing the slice's fare family with each
     * condition's commercialCode in the fare response.
     */
    private fun getFareSummary(
        getFareResponse: GetFareResponse,
        fareSlice: FareSlice
    ): FareSummaryViewModel? {
        val fareFamily = fareSlice.getFareFamily()
        val fareFamilyCondition: FareFamilyCondition? =
            Lists.find(getFareResponse.fareFamilyConditions) { condition -> condition.commercialCode == fareFamily }

        // With no match the method logs and returns null, so the caller leaves that fare slot
        // empty instead of failing.
        if (fareFamilyCondition == null) {
            Timber.wtf("No fare family condition found for %s", fareFamily)
            return null
        }
        return fareSummaryViewModelBuilder.build(fareFamilyCondition)
    }
}
