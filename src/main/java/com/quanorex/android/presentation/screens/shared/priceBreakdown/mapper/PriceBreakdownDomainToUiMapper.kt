/*
 * Turns a fare offer into the price-breakdown screen model: a list of sections plus a formatted
 * total, merged tax rows, per-fare-family condition rows and point totals. mapToPriceBreakdownUI
 * is the entry point. It always starts with a passenger section, then appends baggage, seat and
 * discount sections only when the offer's data calls for them. The private section builders share
 * fareFamilyHasSeats and the same non-infant passenger count. They link a slice to its fare family
 * by comparing the slice's fareFamily with the condition's fareName. Every amount is formatted
 * through CurrencyUtils.getAsString with the offer's currency.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown.mapper

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.fare.FareOfferDomainModel
import com.quanorex.android.domain.common.entities.fare.FareOfferDomainModel.FareConditionType
import com.quanorex.android.domain.common.entities.fare.FareOfferDomainModel.FareFamilyCondition
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.ConditionItemUiModel
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.FareConditions
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.PriceBreakdownSectionUiModel
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.PriceBreakdownUiModel
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.TaxItemUIModel

/**
 * Holds no state, so each result depends only on the arguments passed in.
 */
object PriceBreakdownDomainToUiMapper {

    /**
     * Section order is fixed: passenger first, then baggage, seats and discounts. aviosInfo may be
     * null, and then both point strings fall back to "0". They also fall back to "0" when the list
     * has no entry of the matching PointType. Only the first entry of each type is read.
     */
    fun mapToPriceBreakdownUI(
        fareOfferDomainModel: FareOfferDomainModel,
        aviosInfo: PointsEarnedForBooking?
    ) =
        mutableListOf(getPassengerSection(fareOfferDomainModel)).apply {
            // Baggage is checked across all fare families, not only those used by a slice, so this
            // section can appear while some slices yield subsections with no items.
            if (fareOfferDomainModel.fareFamilyConditions.any { it.conditions.any { it.conditionId == FareConditionType.HOLD_BAGGAGE || it.conditionId == FareConditionType.CABIN_BAGGAGE } })
                add(getBaggageSection(fareOfferDomainModel))
            // The section is added when any fare family offers seats, but getSeatSection then
            // keeps only slices whose own family does, which can leave it without subsections.
            if (fareOfferDomainModel.fareFamilyConditions.any { fareFamilyHasSeats(it) })
                add(getSeatSection(fareOfferDomainModel))
            // A null or empty discount list adds no section. Otherwise all discounts go into one
            // untitled subsection, one row per discount with its description and formatted amount.
            fareOfferDomainModel.discountsApplied?.takeUnless{it.isEmpty()}?.let { discounts ->
                add(
                    PriceBreakdownSectionUiModel(
                        R.string.title_discounts,
                        listOf(PriceBreakdownSectionUiModel.SubSectionUIModel(
                            null, discounts.map {
                                PriceBreakdownSectionUiModel.ItemUIModel(
                                    null,
                                    it.description,
                                    CurrencyUtils.getAsString(
                                        it.amount,
                                        fareOfferDomainModel.currency
                                    ), false
                                )
                            }
                        )
                        )
                    )
                )
            }


        }.let { sections ->
            PriceBreakdownUiModel(
                total = CurrencyUtils.getAsString(
                    fareOfferDomainModel.price,
                    fareOfferDomainModel.currency
                ),
                taxesItems = fareOfferDomainModel.getTaxes(),
                faresConditions = fareOfferDomainModel.fareFamilyConditions.map { it.toModelUi() },
                sectionsList = sections,
                aviosForPassengerUiModel = null,
                avios = (aviosInfo?.totalPointsToEarned?.firstOrNull { it.code == PointType.AVIOS }?.amount
                    ?: 0).toString(),
                elitePoints = (aviosInfo?.totalPointsToEarned?.firstOrNull { it.code == PointType.TIER_POINTS }?.amount
                    ?: 0).toString()
            )
        }


    /**
     * True when the family has any of the three seat condition types. Both the section gate in
     * mapToPriceBreakdownUI and getSeatSection's slice filter use this check, so they share one
     * definition.
     */
    private fun fareFamilyHasSeats(ff: FareFamilyCondition) =
        ff.conditions.any {
            it.conditionId == FareConditionType.SEATXL
                    || it.conditionId == FareConditionType.FRONTSEAT
                    || it.conditionId == FareConditionType.SEATS
        }

    /**
     * Builds one subsection that lists every passenger. Its fare and taxes rows come from the
     * offer-wide farePrice and taxesPrice, not per passenger. Passenger types are converted by
     * name to the other PassengerType enum with valueOf, which throws IllegalArgumentException if
     * a name has no constant there.
     */
    private fun getPassengerSection(fareOfferDomainModel: FareOfferDomainModel) =
        PriceBreakdownSectionUiModel(
            R.string.label_passenger,
            listOf(
                PriceBreakdownSectionUiModel.PassengersSubSectionUIModel(
                    fareOfferDomainModel.passengers.map { com.quanorex.android.domain.entities.common.PassengerType.valueOf(it.name) }, "",
                    listOf(
                        PriceBreakdownSectionUiModel.ItemUIModel(
                            R.string.label_fare, "",
                            CurrencyUtils.getAsString(
                                fareOfferDomainModel.farePrice,
                                fareOfferDomainModel.currency
                            ), false
                        ),
                        PriceBreakdownSectionUiModel.ItemUIModel(
                            R.string.label_taxes_and_fees, "",
                            CurrencyUtils.getAsString(
                                fareOfferDomainModel.taxesPrice,
                                fareOfferDomainModel.currency
                            ), false
                        )
                    )
                )
            )
        )

    /**
     * Builds one subsection per slice, even when that slice's fare family has no baggage
     * conditions. Item text puts the count of non-infant passengers before the condition text, so
     * two adults and one infant give "2 " followed by the condition text.
     */
    private fun getBaggageSection(
        fareOfferDomainModel: FareOfferDomainModel
    ) = PriceBreakdownSectionUiModel(
        R.string.label_baggages,
        fareOfferDomainModel.slices.map { slice ->
            val nPax =
                fareOfferDomainModel.passengers.count { paxType -> paxType != PassengerType.INFANT }
            // The title spans the whole slice, from the departure of its first segment to the
            // arrival of its last.
            val segment = slice.segments.firstOrNull()
            val lastSegment = slice.segments.lastOrNull()
            // If several families share the name, the first one wins. With no match, both baggage
            // lookups are null and the subsection has no items.
            val fareFamilyConditions =
                fareOfferDomainModel.fareFamilyConditions.firstOrNull { it.fareName == slice.fareFamily }
            val cabinBaggage = fareFamilyConditions?.conditions?.firstOrNull {
                it.conditionId == FareConditionType.CABIN_BAGGAGE
            }
            val holdBaggage = fareFamilyConditions?.conditions?.firstOrNull {
                it.conditionId == FareConditionType.HOLD_BAGGAGE
            }
            // listOfNotNull drops whichever baggage type the family lacks; cabin always comes
            // before hold.
            PriceBreakdownSectionUiModel.SubSectionUIModel(
                "${segment?.departureName}(${segment?.departureCode})  - ${lastSegment?.arrivalName}(${lastSegment?.arrivalCode})",
                listOfNotNull(
                    cabinBaggage?.let { bag ->
                        PriceBreakdownSectionUiModel.ItemUIModel(
                            null,
                            "$nPax ${bag.conditionText}",
                            "",
                            false
                        )
                    },
                    holdBaggage?.let { bag ->
                        PriceBreakdownSectionUiModel.ItemUIModel(
                            null,
                            "$nPax ${bag.conditionText}",
                            "",
                            false
                        )
                    }
                )
            )
        }

    )

    /**
     * Unlike baggage, subsections here are per segment. For example, an outbound slice of two
     * segments whose family has seats and a return slice whose family has none give two
     * subsections. Each subsection carries one SeatUIModel with the non-infant passenger count.
     */
    private fun getSeatSection(
        fareOfferDomainModel: FareOfferDomainModel
    ) = PriceBreakdownSectionUiModel(
        R.string.label_seats,
        fareOfferDomainModel.slices.filter {
            // A slice whose fareFamily matches no condition's fareName is dropped here.
            fareOfferDomainModel.fareFamilyConditions.any { fc ->
                fc.fareName == it.fareFamily && fareFamilyHasSeats(
                    fc
                )
            }
        }.flatMap { it.segments }
            .map { segment ->
                PriceBreakdownSectionUiModel.SubSectionUIModel(
                    "${segment.departureName}(${segment.departureCode})  - ${segment.arrivalName}(${segment.arrivalCode})",
                    listOf(
                        PriceBreakdownSectionUiModel.SeatUIModel(
                            R.string.label_seats,
                            fareOfferDomainModel.passengers.count { paxType -> paxType != PassengerType.INFANT },
                            "",
                            "",
                            false

                        )
                    )
                )
            }
    )

    /**
     * Keeps the family's fareName and its condition order. Each condition gets an icon chosen by
     * type, plus its text and extra text. Types not listed in the when fall back to
     * ic_delete_text.
     */
    fun FareFamilyCondition.toModelUi() =
        FareConditions(conditions.map { condition ->
            ConditionItemUiModel(
                when (condition.conditionId) {
                    FareConditionType.CABIN_BAGGAGE -> R.drawable.ic_cabin_baggage
                    FareConditionType.HOLD_BAGGAGE -> R.drawable.ic_baggage_23
                    FareConditionType.CHANGES -> R.drawable.ic_change_dates
                    FareConditionType.REFUNDS -> R.drawable.ic_refund
                    FareConditionType.SEATS -> R.drawable.ic_seat
                    FareConditionType.SEATXL -> R.drawable.ic_summary_seat_xl
                    FareConditionType.FOOD -> R.drawable.ic_summary_food
                    FareConditionType.BOARDING_CARD -> R.drawable.ic_boarding_card
                    FareConditionType.PRIORITY -> R.drawable.ic_boarding_priority
                    FareConditionType.FRONTSEAT -> R.drawable.ic_front_seat
                    else -> R.drawable.ic_delete_text
                },
                condition.conditionText,
                condition.extraText
            )
        }, fareName)

    // Taxes are keyed by description; offer items' taxes with the same description are summed.
    fun FareOfferDomainModel.getTaxes() = offerItems.map { offerItem ->
        offerItem.detailedTaxes
    }.fold(mapOf<String, Number>()) { acc, taxes ->
        acc + taxes.associate { tax -> tax.description to ((acc[tax.description]?.toDouble() ?: 0.0) + tax.amount.toDouble()) }.toList()
    }.map {
        // Kotlin's map `plus` keeps insertion order, so rows follow each description's first
        // appearance, and a summed amount stays at its original position. Amounts arrive as
        // Number and are widened to Double for formatting.
        TaxItemUIModel(
            it.key,
            CurrencyUtils.getAsString(
                it.value.toDouble(),
                currency
            )
        )
    }
}
