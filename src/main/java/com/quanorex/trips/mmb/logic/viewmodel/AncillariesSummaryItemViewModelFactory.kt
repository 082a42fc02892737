/*
 * Builds the price-breakdown models that show issued and free ancillaries (baggage, special
 * baggage, priority boarding, insurance, flexibility and seats) from an AncillariesSummaryModel.
 * Each public method reads one part of the summary and matches its slice or segment ids against
 * retrieved order slices or check-in segments to build route titles. Item labels come from
 * localized strings, and prices are formatted in the summary's or the given currency. The methods
 * share no state beyond the injected localizationUtils, so they can be called in any order.
 */
package com.quanorex.trips.mmb.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

/**
 * Holds only the injected localizationUtils, which every method except getSegmentInfoText uses to
 * resolve labels.
 */
class AncillariesSummaryItemViewModelFactory @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {

    /**
     * Returns one subsection per issued baggage slice, or an empty list when baggageIssuedItem or
     * its slices are null. With at least one slice, state.retrieveOrderResponse must be non-null
     * and every slice id must exist among the order's slices, or a NullPointerException is thrown.
     */
    fun getIssuedBaggageElements (summaryResponse : AncillariesSummaryModel, state: TripsState) : List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        val issuedBaggages = summaryResponse.baggageIssuedItem?.slices ?: return emptyList()

        return issuedBaggages.map {

            val retrieveOrderResponse = state.retrieveOrderResponse!!
            val allSlices = retrieveOrderResponse.order.slices

            // Pieces from all passengers are grouped by subtype, and the groups are ordered by the
            // subtype's natural order, so item order does not depend on passenger order.
            val items = it.passengers.flatMap {it.pieces}
                .groupBy { it.subtype }
                .toSortedMap()
                .map {

                    // A null paidRanges counts as zero. For example, one piece with ranges of 1
                    // and 2 units and another with 1 unit give 4.
                    val totalBaggages = it.value.sumBy { it.paidRanges?.sumBy { it.units } ?: 0 }
                    val baggageText = localizationUtils.get(R.string.label_baggages_of)
                    // The label is taken from the group's first piece, and there are two spaces
                    // after the count, e.g. "4  <label> <description>".
                    val titleText = "" + totalBaggages + "  " + baggageText + " " + it.value.first().description

                    // Sums every range amount in the group, e.g. ranges of 25.0 and 30.0 give 55.0
                    // before currency formatting.
                    val totalAmount = it.value.sumByDouble { it.paidRanges?.sumByDouble { it.amount } ?: 0.0}
                    val totalAmountText = CurrencyUtils.getAsString(totalAmount, summaryResponse.currency)

                    PriceBreakdownItem(
                        itemConcept = titleText.asUiText(),
                        price = totalAmountText.asUiText()
                    )
                }

            // Here it refers again to the outer summary slice, because the grouping lambdas have
            // closed.
            val slice = allSlices.firstOrNull { retrieveSlice -> retrieveSlice.sliceId == it.id }!!
            val originSlice = slice.departure
            val arrivalSlice = slice.arrival

            // The title reads "City (CODE)  · City (CODE) " with a trailing space. A null
            // departure or arrival city throws.
            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                subSectionTitle = "${originSlice.city!!.description} (${originSlice.code})  · ${arrivalSlice.city!!.description} (${arrivalSlice.code}) ".asUiText(),
                itemsList = items,
                subSectionId = it.id
            )
        }
    }

    /**
     * Walks the given retrieve slices rather than the summary's slices, so the output follows
     * their order. Slices with no summary match become null and are dropped by filterNotNull.
     * specialBaggageIssuedItem is dereferenced only inside the loop, so an empty slices list
     * returns empty without touching it.
     */
    fun getIssuedSpecialBaggageElements (
        summaryResponse: AncillariesSummaryModel,
        slices: List<RetrieveSlice>
    ) : List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        return slices.map { retrieveSlice ->

            val ancillariesSlice = summaryResponse.specialBaggageIssuedItem!!.slices.firstOrNull { it.id == retrieveSlice.sliceId } ?: return@map null

            // Unlike regular baggage, the groups stay in first-seen order and are not sorted.
            val items = ancillariesSlice.passengers.flatMap {it.pieces}
                .groupBy { it.subtype }
                .map {
                    // The item id is the subtype's name, or an empty string when the subtype is
                    // null.
                    val subType = it.value.firstOrNull()?.subtype?.name ?: ""

                    // paidRanges is read without a null fallback here, and the title has no
                    // "baggages of" label and only a single space.
                    val totalBaggages = it.value.sumBy { it.paidRanges.sumBy { it.units } }
                    val titleText = "" + totalBaggages + " " + it.value.first().description

                    val totalAmount = it.value.sumByDouble { it.paidRanges.sumByDouble { it.amount } }
                    val totalAmountText = CurrencyUtils.getAsString(totalAmount, summaryResponse.currency)

                    PriceBreakdownItem(
                        itemConcept = titleText.asUiText(),
                        price = totalAmountText.asUiText(),
                        itemId = subType
                    )
                }

            // This lookup finds a slice because ancillariesSlice was matched by this id. With
            // duplicate ids it returns the earliest one.
            val slice = slices.firstOrNull { it.sliceId == ancillariesSlice.id }!!
            val originSlice = slice.departure
            val arrivalSlice = slice.arrival

            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                subSectionTitle = "${originSlice.city!!.description} (${originSlice.code})  · ${arrivalSlice.city!!.description} (${arrivalSlice.code}) ".asUiText(),
                itemsList = items,
                subSectionId = ancillariesSlice.id
            )
        }.filterNotNull()
    }

    /**
     * Requires priorityBoardingIssuedItem and its segments to be non-null, or it throws. It
     * returns one subsection per summary segment.
     */
    fun getIssuedPriorityBoarding (
        summaryResponse: AncillariesSummaryModel,
        allSegments: List<CheckinSegment>
    ) : List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        val segmentsMap = summaryResponse.priorityBoardingIssuedItem!!.segments!!

        return segmentsMap.map {
            val ancillariesSegment = it

            val foundSegment = allSegments.firstOrNull { ancillariesSegment.id == it.id }
            // A segment missing from allSegments gets an empty title rather than being skipped.
            val segmentText = foundSegment?.let { getSegmentInfoText(it).asUiText() } ?: "".asUiText()

            // Only the first passenger's amount is read and multiplied by the passenger count. For
            // example, 3 passengers with a first amount of 8.5 give 25.5, and no passengers give
            // 0.0.
            val amountTotal = (ancillariesSegment.passengers.firstOrNull()?.amount ?: 0.0)
            val amountTotalText = CurrencyUtils.getAsString(ancillariesSegment.passengers.size * amountTotal, summaryResponse.currency).asUiText()
            val amountText = "" + ancillariesSegment.passengers.size + " " + localizationUtils.get(R.string.label_button_priority)
            val amount = PriceBreakdownItem(
                itemConcept = amountText.asUiText(),
                price = amountTotalText
            )

            // Built positionally with no subsection id, unlike the baggage subsections.
            PriceBreakdownSection.PriceBreakdownSubSectionModel(segmentText, listOf(amount))
        }
    }

    /**
     * Produces one section with a single item labelled by externalCode. A null total is shown as
     * 0.0.
     */
    fun getIssuedInsurance(insuranceItem: AncillariesSummaryModel.SummaryItemAllianzFusion, currency: Currency) : PriceBreakdownSection {
        return PriceBreakdownSection(
            title = localizationUtils.get(R.string.label_insurance).asUiText(),
            subSections = listOf(PriceBreakdownSection.PriceBreakdownSubSectionModel(
                itemsList = listOf(PriceBreakdownItem(
                    itemConcept = insuranceItem.externalCode.asUiText(),
                    price = CurrencyUtils.getAsString(insuranceItem.total ?: 0.0, currency).asUiText()
                ))
            ))
        )
    }

    fun getIssuedFlexibility(flexibility: AncillariesSummaryModel.SummaryItemFlexibility, currency: Currency) : PriceBreakdownSection {
        // For VOUCHER_REFUND, the {{percentage}} placeholder is replaced by the percentage's
        // string form followed by "%". Every other subtype shows the description.
        val flexibilityTypeTitle =  when(flexibility.subtype) {
            FlexibilitySubtype.FLIGHT_CHANGE -> flexibility.description
            FlexibilitySubtype.VOUCHER_REFUND -> localizationUtils.get(R.string.label_flexibility_partial_refund_percentage).replace("{{percentage}}", flexibility.percentage.toString() + "%")
            FlexibilitySubtype.FLEXIBILITY_PACK -> flexibility.description
            else -> flexibility.description
        }
        // The passengers' amounts are added up. It is 0.0 when there are no passengers.
        val amount = flexibility.passengers.sumOf { it.amount }

        return PriceBreakdownSection(
            title = localizationUtils.get(R.string.label_button_flexibility).asUiText(),
            subSections = listOf(PriceBreakdownSection.PriceBreakdownSubSectionModel(
                itemsList = listOf(PriceBreakdownItem(
                    itemConcept = flexibilityTypeTitle.asUiText(),
                    price = CurrencyUtils.getAsString(amount, currency).asUiText()
                ))
            ))
        )
    }

    /**
     * Returns an empty list when seatFreeItem or its segments are null. Each free segment gets a
     * title from segmentOriginDestination, or an empty one if no check-in segment matches.
     */
    fun getFreeSeats (
        ancillariesSummaryModel: AncillariesSummaryModel,
        allSegments: List<CheckinSegment>
    ) : List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        val freeSeats = ancillariesSummaryModel.seatFreeItem?.segments ?: return emptyList()

        return freeSeats.map { freeSegment ->

            val segment = allSegments.firstOrNull { freeSegment.id == it.id }
            val title = segment?.segmentOriginDestination() ?: ""

            // The count is the segment's passenger count, and the price is always zero, flagged as
            // included.
            val item = PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                itemConcept = ("" + freeSegment.passengers.size + " " + localizationUtils.get(R.string.label_seats)).asUiText(),
                price =  CurrencyUtils.getAsString(0.0, ancillariesSummaryModel.currency).asUiText(),
                isIncluded = true
            )

            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                subSectionTitle = title.asUiText(),
                itemsList = listOf(item)
            )
        }

    }

    /**
     * seatIssuedItem must be non-null. Unlike the free seats, there is one item per passenger,
     * each labelled "1 <seat label> <seat kind>" and priced with that passenger's own amount.
     */
    fun getIssuedSeats (
        ancillariesSummaryModel: AncillariesSummaryModel,
        allSegments: List<CheckinSegment>
    ) : List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        val issuedSeats = ancillariesSummaryModel.seatIssuedItem!!.segments

        return issuedSeats.map { issuedSegment ->

            val segment = allSegments.firstOrNull { issuedSegment.id == it.id }
            val title = segment?.let { getSegmentInfoText(it) } ?: ""

            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                subSectionTitle = title.asUiText(),
                itemsList = issuedSegment.passengers.map {passenger: AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger ->
                    PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                        itemConcept = ("1 " + localizationUtils.get(R.string.label_seat) + " " +
                                getTextForSeat(passenger.seat?.features?.firstOrNull())
                                ).asUiText(),
                        price = CurrencyUtils.getAsString(passenger.amount, ancillariesSummaryModel.currency).asUiText()
                    )
                }
            )
        }
    }

    /**
     * Maps a seat feature code to its label, where only the first feature is passed in by
     * getIssuedSeats. Null or unrecognised codes fall back to the standard seat label.
     */
    private fun getTextForSeat (seat: String?): String {
        return when (seat) {
            "PASSENGER_WITH_INFANT" -> localizationUtils.get(R.string.label_priority_infant_seat)
            "UPFRONT" -> localizationUtils.get(R.string.label_upfront_seat)
            "EMERGENCY_EXIT" -> localizationUtils.get(R.string.label_emergency_seat)
            "RESTRICTED_MOBILITY" -> localizationUtils.get(R.string.label_restricted_mobility_seat)
            "EXTRA_SIZE" -> localizationUtils.get(R.string.label_comfort_seat)
            else -> localizationUtils.get(R.string.label_standard_seat)
        }
    }

    /**
     * Formats "Airport (CODE) · Airport (CODE)" from airport data with single spaces and no
     * trailing space, unlike the city-based slice titles.
     */
    private fun getSegmentInfoText (checkinSegment: CheckinSegment) : String {
        return "${checkinSegment.departure.airport.description} (${checkinSegment.departure.airportCode}) · ${checkinSegment.arrival.airport.description} (${checkinSegment.arrival.airportCode})"
    }

}
