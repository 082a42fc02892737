package com.quanorex.android.presentation.screens.booking.normalflow

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.presentation.components.carousel.CarouselAvailabilityCalendarItem
import java.math.BigDecimal
import java.time.LocalDate
import javax.inject.Singleton

/**
 * Class containing the availability screen calculations
 */
@Singleton
class AvailabilityCalculations {

    /**
     * Calculates the range of carousel dates around the requestedDate
     *
     * @param requestedDate The requestedDate that we will use to calculate the carousel dates
     * @param requestSlice The Slice that includes the daysBefore and daysAfter
     * @param disableDatesModel The calendar limits outside of which no date is added
     * @return A List of LocalDates with the carousel dates
     */
    fun getCarouselDates(
        requestedDate: LocalDate?,
        requestSlice: Slice?,
        disableDatesModel: DisableDatesModel
    ): List<LocalDate> {
        // Without a requested date the carousel is empty.
        if (requestedDate == null) return mutableListOf()
        val carouselDates = mutableListOf<LocalDate>()

        // A missing slice falls back to the default. Zero or negative counts add no dates on that
        // side.
        val daysBefore = requestSlice?.daysBefore ?: DAYS_FOR_RIBBON_DEFAULT
        for (index in 0 until daysBefore) {
            val date = requestedDate.minusDays(index.toLong() + 1)
            // Do not add dates which are disabled in Calendar.
            if (date.isAfter(disableDatesModel.disableBefore) || date.isEqual(disableDatesModel.disableBefore)) {
                carouselDates.add(date)
            }
        }
        // The requested date is always included, even when it lies outside the calendar limits.
        carouselDates.add(requestedDate)
        val daysAfter = requestSlice?.daysAfter ?: DAYS_FOR_RIBBON_DEFAULT
        for (index in 0 until daysAfter) {
            val date = requestedDate.plusDays(index.toLong() + 1)
            val disableAfter = disableDatesModel.disableAfter
            // Do not add dates which are disabled in Calendar after maxDate (last date calendar).
            if (disableAfter == null || date.isBefore(disableAfter) || date.isEqual(disableAfter)) {
                carouselDates.add(date)
            }
        }
        // The days before were added nearest first, so sorting restores ascending order. Example:
        // requested the 10th, three days each side, disableBefore the 8th. The 9th and 8th are
        // kept and the 7th is dropped, giving 8, 9, 10, 11, 12, 13.
        carouselDates.sort()
        return carouselDates
    }

    fun getCarrouselList(
        calendar: AvailabilityRibbonModel?,
        datesToShow: List<LocalDate>,
        isReturnTrip: Boolean
    ): List<CarouselAvailabilityCalendarItem> {
        // Outbound cells are used for a one-way trip, inbound cells otherwise.
        val carouselContent = if (!isReturnTrip)
            calendar?.outBoundCellsOrNull
        else
            calendar?.inBoundCellsOrNull

        // The result keeps the size and order of datesToShow.
        return datesToShow.map { localDate ->
            val formattedDate =
                localDate.toSelectedFormat(
                    DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
                )
            // The price is empty when the direction has no cells, no cell has this date, or the
            // adult total is zero. When several cells share a date, the first one wins.
            val formattedPrice = carouselContent?.let { content ->
                val matchedPrice = content.firstOrNull { content ->
                    content.boundDate == localDate
                }
                matchedPrice?.let {
                    calendar?.let { ribbon ->
                        if (matchedPrice.adultPrice.total.toDouble() == 0.0) {
                            ""
                        } else {
                            CurrencyUtils.getAsString(
                                BigDecimal(matchedPrice.adultPrice.total.toString()),
                                matchedPrice.adultPrice.currencyString,
                                ribbon.contextMetadata.currencies,
                                false
                            )
                        }
                    } ?: ""
                } ?: ""
            } ?: ""

            CarouselAvailabilityCalendarItem(
                title = formattedDate,
                subtitle = formattedPrice
            )
        }
    }

    /**
     * Finds the cheapest offer for each cabin type (or fare family) by comparing the offers within
     * the same cabin category, returning a list of pairs that represent the cheapest offer per cabin type (or fare family)
     */
    fun getCheapestOfferIdFromSlices(slices: List<AvailabilityResult.Slice>?): List<Pair<String, String>> {
        val allOffers = slices?.flatMap { it.offers } ?: emptyList()
        val offersByCabinType = mutableMapOf<String, MutableList<AvailabilityResult.Offer>>()

        for (offer in allOffers) {
            // Each offer needs at least one segment, since first() throws on an empty list. Only
            // the first segment decides the cabin, and a missing fare family groups the offer
            // under an empty description.
            val cabinType = offer.segments.first().fareFamily?.cabinDescription.orEmpty()
            offersByCabinType.getOrPut(cabinType) { mutableListOf() }.add(offer)
        }

        // The map keeps insertion order, so pairs follow the first appearance of each cabin.
        // Groups are never empty, so mapNotNull drops nothing, and ties keep the earlier offer.
        // This ranks by tripPrice, while the lookups below rank by price.
        return offersByCabinType.mapNotNull { (cabinType, offers) ->
            val cheapestOfferOfCabinType = offers.minByOrNull {
                it.tripPrice.total
            }
            cheapestOfferOfCabinType?.let {
                Pair(
                    cabinType,
                    cheapestOfferOfCabinType.id
                )
            }
        }
    }

    /**
     * Returns all cabin types (or fare families), and their respective color with which the cabin types (or fare families)
     * should be represented, ordered by descending fare family priority.
     * */
    fun getCabinTabsToShow(origin: AvailabilityResult.OriginDestination?): List<Pair<String, Color>>? {
        val fareFamilies = origin?.slices
            ?.flatMap { slice ->
                slice.offers.flatMap { offer ->
                    offer.segments.mapNotNull { it.fareFamily }
                }
            }
            ?.sortedByDescending { it.priority }

        // groupBy keys keep first-seen order, so each tab sits at the position of its
        // highest-priority fare family. Descriptions that differ only in case merge, but one
        // description with two colours gives two tabs. A null origin gives null.
        return fareFamilies?.groupBy {
            Pair(
                it.cabinDescription.uppercase(),
                CabinColor.getFromString(it.cabinType).color
            )
        }?.keys?.toList()
    }

    /**
     *
     * Finds the cheapest offer ID for a single flight based on the selected slice ID and commercial code.
     */
    fun getSingleFlightOfferId(
        originDestination: AvailabilityResult.OriginDestination?,
        selectedSliceId: String,
        selectedCommercialCode: String
    ): String? {
        // An offer qualifies if any one of its segments has the commercial code. The result is
        // null when the slice is missing or nothing matches.
        val slice = originDestination?.slices?.firstOrNull { it.sliceId == selectedSliceId }
        val filteredOffers = slice?.offers?.filter { offer ->
            offer.segments.any { segment ->
                segment.fareFamily?.commercialCode == selectedCommercialCode
            }
        }
        return filteredOffers?.minByOrNull { it.price.total }?.id
    }

    /**
     * Finds the cheapest offer ID that matches the given cabin category and slice ID
     * from both the departure and return origin-destination data.
     */
    fun getRoundTripOfferId(
        returnOriginDestination: AvailabilityResult.OriginDestination?,
        departureOriginDestination: AvailabilityResult.OriginDestination?,
        returnSelectedSliceId: String?,
        returnSelectedDepartureCommercialCode: String?,
        departureSelectedSliceId: String?,
        departureSelectedCommercialCode: String?
    ): String? {
        val returnFilteredOffersIds = returnOriginDestination?.slices
            ?.firstOrNull { it.sliceId == returnSelectedSliceId }
            ?.offers
            ?.filter { offer ->
                offer.segments.any { segment ->
                    segment.fareFamily?.commercialCode == returnSelectedDepartureCommercialCode
                }
            }?.map { it.id }

        // Departure offers are kept only if their id also matched on the return side. When the
        // return slice is missing, the id list is null, no departure offer qualifies and the
        // result is null.
        val departureFilteredOffers =
            departureOriginDestination?.slices?.firstOrNull { it.sliceId == departureSelectedSliceId }?.offers?.filter { offer ->
                returnFilteredOffersIds != null && offer.id in returnFilteredOffersIds
            }

        val filteredOffers = departureFilteredOffers?.filter { offer ->
            offer.segments.any { segment ->
                segment.fareFamily?.commercialCode == departureSelectedCommercialCode
            }
        }
        return filteredOffers?.minByOrNull { it.price.total }?.id
    }

    /*
     *
     * Finds the cheapest offer ID of the selected return slice among the offers that also match
     * the selected departure slice and commercial code.
     */
    fun getRoundTripOfferIdBasedOnOriginChanges(
        returnOriginDestination: AvailabilityResult.OriginDestination?,
        departureOriginDestination: AvailabilityResult.OriginDestination?,
        returnSelectedSliceId: String?,
        departureSelectedSliceId: String?,
        departureSelectedCommercialCode: String?
    ): String? {
        val departureFilteredOffersIds = departureOriginDestination?.slices
            ?.firstOrNull { it.sliceId == departureSelectedSliceId }
            ?.offers
            ?.filter { offer ->
                offer.segments.any { segment ->
                    segment.fareFamily?.commercialCode == departureSelectedCommercialCode
                }
            }?.map { it.id }

        // Only the departure side is filtered by commercial code. Return offers are narrowed only
        // to the ids matched there.
        return returnOriginDestination?.slices
            ?.firstOrNull { it.sliceId == returnSelectedSliceId }
            ?.offers
            ?.filter { offer ->
                departureFilteredOffersIds != null && offer.id in departureFilteredOffersIds
            }
            ?.minByOrNull { it.price.total }?.id
    }

    /**
     *
     * Determines the correct sliceId for the previous selection
     *
     * - If the previously selected sliceId still exists, it is confirmed and returned.
     * - If the sliceId does not exist:
     *   Returns the sliceId of the slice holding the cheapest offer with the previous commercial code
     *   in the first slice that offers it
     * @param originDestination contains the slices to iterate/filter
     * @param originalSelectedSliceId represents the id of the previous selected sliceId
     * @param originalSelectedCommercialCode represents the commercial code of the previous fare tapped
     * */
    fun confirmOrChangePreviousSelectionSliceId(
        originDestination: AvailabilityResult.OriginDestination?,
        originalSelectedSliceId: String?,
        originalSelectedCommercialCode: String?
    ): String? {
        val selectedSliceId =
            originDestination?.slices?.firstOrNull { it.sliceId == originalSelectedSliceId }
        // An existing slice is confirmed without checking the commercial code.
        if (selectedSliceId != null) {
            return originalSelectedSliceId
        } else {
            val slicesToOffersFilteredSorted = originDestination?.slices?.filter { slice ->
                slice.offers.any { offer ->
                    offer.segments.any { segment ->
                        segment.fareFamily?.commercialCode == originalSelectedCommercialCode
                    }
                }
            }

            // The cheapest offer is taken from the first matching slice, and that slice also comes
            // first in the search below. So the result is that slice's id, or null when no slice
            // carries the code.
            val filteredOffers =
                slicesToOffersFilteredSorted?.firstOrNull()?.offers?.filter { offer ->
                    offer.segments.any { segment ->
                        segment.fareFamily?.commercialCode == originalSelectedCommercialCode
                    }
                }
            val cheapestOffer = filteredOffers?.minByOrNull { it.price.total }

            return slicesToOffersFilteredSorted?.firstOrNull { slice ->
                slice.offers.any { offer ->
                    offer.id == cheapestOffer?.id
                }
            }?.sliceId
        }
    }

    /**
     * For a return trip, filters and returns a new [AvailabilityResult.OriginDestination] containing only
     * the offers whose segments match the fare families applicable to the departure selection.
     * Otherwise the originDestination is returned unchanged.
     */
    fun getSlicesToShow(
        originDestination: AvailabilityResult.OriginDestination?,
        departureSelection: AvailabilityScreenModel.SelectionSliceModel?,
        isReturnTrip: Boolean,
        applicableOffers: List<AvailabilityResult.ApplicableOffers>
    ): AvailabilityResult.OriginDestination? {
        if (!isReturnTrip) return originDestination

        // && binds tighter than ||, so a candidate matches when both its sliceId and its fare
        // families fit the selection, or when its segmentsId alone equals the selection's.
        val applicableOffersSelected = applicableOffers.filter { applicableOffer ->
            applicableOffer.departureSlicesCandidates.any { slices ->
                slices.sliceId == departureSelection?.sliceId &&
                        slices.segmentsFareFamily.contains(departureSelection.commercialCode) ||
                        departureSelection?.segmentsId == slices.segmentsId
            }
        }

        val slices = originDestination?.slices?.map { slice ->
            val offers =
                slice.offers.mapNotNull { offer ->
                    val matchingSegments =
                        applicableOffersSelected.flatMap { applicableOffers ->
                            applicableOffers.returnSlicesCandidates
                                .filter { candidate -> candidate.sliceId == slice.sliceId }
                                .flatMap { it.segmentsFareFamily }
                        }
                    val filteredSegments = offer.segments.filter { segment ->
                        segment.fareFamily?.commercialCode in matchingSegments
                    }
                    // An offer keeps only the segments whose commercial code is a return candidate
                    // of this slice, and is dropped if none are left. The sort by price below puts
                    // the cheapest first, so distinctBy keeps the cheapest of the offers left with
                    // identical segments.
                    if (filteredSegments.isNotEmpty()) offer.copy(segments = filteredSegments) else null
                }.sortedBy { it.price.total }
                    .distinctBy { it.segments }

            // Slices left without offers are dropped below. Everything else in the
            // origin-destination is copied unchanged.
            slice.copy(offers = offers)
        }?.filter { it.offers.isNotEmpty() }

        return if (originDestination != null && slices != null) {
            originDestination.copy(slices = slices)
        } else {
            originDestination
        }
    }

    companion object {
        /**
         * Days shown on each side of the requested date when the slice gives none, so up to seven
         * dates in all.
         */
        const val DAYS_FOR_RIBBON_DEFAULT = 3
    }
}
