/*
 * Builds the price breakdown UI models shown for a voluntary flight change from a reshop fare
 * response. The result holds a refund model when the compensation info reports compensation and a
 * payment model when it reports a pending payment, so it may hold both, either or neither. The
 * refund model takes the first offer's EMD items and makes one section per recognised ancillary
 * type, with one subsection per slice id, each titled from the matching original slice. The
 * payment model has one passengers section, built by grouping the first offer's offer items by
 * passenger ids and counting the passengers of each type. Amounts go through CurrencyUtils and all
 * text is returned as UiText.
 */
package com.quanorex.android.features.mmb.features.flightchange.mappers

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.avios.mapper.AviosSectionInfoUiModelMapper
import com.quanorex.android.common.core_ui.model.pricebreakdown.FareConditions
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.TaxItemModel
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.buildStringsSeparatedByRedDot
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.VoluntaryChangePriceBreakDown
import com.quanorex.android.features.payment.mappers.PriceBreakDownMapper as PaymentPriceBreakDownMapper
import java.math.BigDecimal

/**
 * Stateless object: every function works only on its arguments, so calls can be made in any order.
 */
object PriceBreakDownMapper {
    /**
     * Returns up to two models, in fixed order: refund first, then payment. The refund email and
     * the payment conditions reach only one model each, the email the refund model and the
     * conditions the payment model.
     */
    fun buildPriceBreakDownUiModelFromReshopFare(
        fareResponse: FareResponseModel?,
        flightPointsSummary: FlightPointsSummary?,
        paymentConditions: PaymentConditions?,
        refundEmail: String? = null,
        originalSlices: List<Order.Slice>
    ): List<VoluntaryChangePriceBreakDown> {
        // With no fare response there is nothing to show, so the caller gets an empty list rather
        // than null.
        if (fareResponse == null) return listOf()
        // listOfNotNull drops whichever branch below evaluated to null. If compensation and a
        // pending payment are both flagged, the list holds both models.
        return listOfNotNull(
            if (fareResponse.compensationInfo?.hasCompensation == true) {
                // The compensation total is turned into a string before it becomes a BigDecimal,
                // so the decimal is built from the double's printed form; a missing total shows as
                // 0.0. The third positional argument is passed as null.
                VoluntaryChangePriceBreakDown.RefundUiModel(
                    total = CurrencyUtils.getAsString(
                        BigDecimal(
                            (fareResponse.compensationInfo?.totalCompensation ?: 0.0).toString()
                        ),
                        fareResponse.compensationInfo?.currency ?: "",
                        fareResponse.contextMetadata.currencies
                    ).asUiText(),
                    sections = getRefundSections(
                        fareResponse,
                        originalSlices
                    ),
                    null,
                    emailToRefund = refundEmail?.asUiText()
                )
            } else {
                // No compensation flagged, so no refund model.
                null
            },
            if (fareResponse.compensationInfo?.pendingPayment == true) {
                // The payment total comes from totalCost in the top-level compensation info, not
                // from summing the passenger subsections.
                VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
                    total = CurrencyUtils.getAsString(
                        BigDecimal((fareResponse.compensationInfo?.totalCost ?: 0.0).toString()),
                        fareResponse.compensationInfo?.currency ?: "",
                        fareResponse.contextMetadata.currencies
                    ).asUiText(),
                    sections = listOf(
                        PriceBreakdownSection(
                            title = UiText.StringResource(R.string.label_passengers),
                            subSections = getPassengerSubSectionsReShop(fareResponse)
                        )
                    ),
                    aviosSectionInfoUiModel = flightPointsSummary?.let {
                        // Avios info is built only when a points summary was given. Passengers are
                        // keyed by passengerId; a duplicate id keeps the last passenger.
                        AviosSectionInfoUiModelMapper.buildUiModelFromDomainWithUiText(
                            summary = it,
                            passengers = fareResponse.passengers.associate { passenger ->
                                passenger.passengerId to
                                    if (
                                        passenger.fullName().isEmpty()
                                    ) {
                                        // A passenger with an empty full name is labelled by their
                                        // passenger type instead.
                                        PaymentPriceBreakDownMapper.getPassengerTypeString(
                                            passenger.passengerType
                                        )
                                    } else {
                                        // The full name is used as plain text.
                                        passenger.fullName().asUiText()
                                    }
                            }
                        )
                    },
                    emptyList<FareConditions>(),
                    emptyList<TaxItemModel>(),
                    warning = paymentConditions?.let { conditions ->
                        conditions
                            .conditions
                            .find { it.id == "totalPriceText" }
                            ?.legend
                            .asUiText()
                    }
                )
            } else {
                // No pending payment flagged, so no payment model.
                null
            }
        )
    }

    /**
     * Reads only the first offer's EMDs. Sections follow the EMD order, and each section's
     * subsections follow ascending slice id.
     */
    private fun getRefundSections(
        fareResponse: FareResponseModel,
        originalSlices: List<Order.Slice>
    ): List<PriceBreakdownSection> {
        // No first offer, or no EMDs, gives an empty list.
        if (fareResponse.offers.firstOrNull()?.compensationInfo?.emds.isNullOrEmpty()) return listOf()
        // mapNotNull drops each EMD whose type has no title, so unrecognised ancillary types never
        // reach the refund breakdown.
        return fareResponse.offers.firstOrNull()?.compensationInfo?.emds?.mapNotNull { emds ->
            val concept = getTitleFromAncillaryType(emds.type)
            if (concept != null) {
                // Example: items with slice ids 2, 1, 2 give two subsections, slice 1 then slice
                // 2. The slice 2 subsection sums the quantities and totals of its two items into
                // one line.
                PriceBreakdownSection(
                    title = concept,
                    subSections = emds.items.map { it.sliceId }
                        .distinct().sorted().map { id ->
                            val items = emds.items.filter { it.sliceId == id }
                            // When no original slice has this id, the subsection title falls back
                            // to an empty string.
                            val sliceInfo = originalSlices.find { it.id == id }
                            // Each subsection has a single item. Its price uses the currency of
                            // the top-level compensation info, not that of the offer, and passes
                            // true as the fourth argument.
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                subSectionTitle = sliceInfo?.let { slice ->
                                    val origin = slice.departureCity
                                    val destination = slice.arrivalCity
                                    // Both cities are needed for the red-dot form; if either is
                                    // empty the title becomes "origin - destination" built from
                                    // airport codes, for example "AAA - BBB".
                                    if (origin.isNotEmpty() && destination.isNotEmpty()) {
                                        buildStringsSeparatedByRedDot(
                                            values = listOf(origin, destination),
                                            textStyle = headlineMedium
                                        ).asUiText()
                                    } else {
                                        "${slice.originAirport} - ${slice.destinationAirport}".asUiText()
                                    } ?: "".asUiText()
                                } ?: "".asUiText(),
                                itemsList = listOf(
                                    PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                        quantity = UiText.DynamicString(items.sumOf { it.quantity }.toString()),
                                        itemConcept =
                                            getConceptFromAncillaryType(emds.type),
                                        price = CurrencyUtils.getAsString(
                                            BigDecimal(items.sumOf { item -> item.total }.toString()),
                                            fareResponse
                                                .compensationInfo
                                                ?.currency
                                                ?: "",
                                            fareResponse
                                                .contextMetadata
                                                .currencies,
                                            true
                                        ).asUiText()
                                    )
                                )
                            )
                        }
                )
            } else {
                // Type not recognised: this EMD is dropped by mapNotNull.
                null
            }
        } ?: listOf()
    }

    /**
     * Gives the item label for a refund line. It differs from getTitleFromAncillaryType only for
     * SEAT and BAGGAGE, which use other string resources, and in returning an empty string instead
     * of null for unknown types.
     */
    private fun getConceptFromAncillaryType(type: String?): UiText {
        val ancillaryType = type?.let {
            // valueOf matches the exact enum constant name, case included, and throws
            // IllegalArgumentException otherwise; that is caught so an unknown type only leads to
            // the fallback branch.
            try {
                AncillaryType.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // The else branch covers both a null type and an AncillaryType constant not listed here.
        return when (ancillaryType) {
            AncillaryType.SEAT -> {
                UiText.StringResource(R.string.SEAT)
            }
            AncillaryType.BAGGAGE -> {
                UiText.StringResource(R.string.BAGGAGE)
            }
            AncillaryType.UPGRADING -> {
                UiText.StringResource(R.string.label_upgrading)
            }
            AncillaryType.VEHICLE_RENTAL -> {
                UiText.StringResource(R.string.label_vehicle)
            }
            AncillaryType.BOB -> {
                UiText.StringResource(R.string.label_bob)
            }
            AncillaryType.PREORDER -> {
                UiText.StringResource(R.string.label_title_preorder)
            }
            AncillaryType.SPECIAL_EQUIPMENT -> {
                UiText.StringResource(R.string.label_special_equipment)
            }
            AncillaryType.FLEXIBILITY_ON_DEMAND -> {
                UiText.StringResource(R.string.label_flexibility_on_demand)
            }
            AncillaryType.SPECIAL_MEALS -> {
                UiText.StringResource(R.string.label_special_meals)
            }
            else -> {
                // An unknown type gets a blank label rather than failing.
                UiText.DynamicString("")
            }
        }
    }

    /**
     * Gives the section title for a refund EMD. Null is the signal getRefundSections uses to drop
     * the EMD.
     */
    private fun getTitleFromAncillaryType(type: String?): UiText? {
        val ancillaryType = type?.let {
            try {
                // Same parsing as getConceptFromAncillaryType: an unmatched name becomes null
                // rather than an exception.
                AncillaryType.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        return when (ancillaryType) {
            AncillaryType.SEAT -> {
                UiText.StringResource(R.string.label_seat)
            }
            AncillaryType.BAGGAGE -> {
                UiText.StringResource(R.string.label_baggages)
            }
            AncillaryType.UPGRADING -> {
                UiText.StringResource(R.string.label_upgrading)
            }
            AncillaryType.VEHICLE_RENTAL -> {
                UiText.StringResource(R.string.label_vehicle)
            }
            AncillaryType.BOB -> {
                UiText.StringResource(R.string.label_bob)
            }
            AncillaryType.PREORDER -> {
                UiText.StringResource(R.string.label_title_preorder)
            }
            AncillaryType.SPECIAL_EQUIPMENT -> {
                UiText.StringResource(R.string.label_special_equipment)
            }
            AncillaryType.FLEXIBILITY_ON_DEMAND -> {
                UiText.StringResource(R.string.label_flexibility_on_demand)
            }
            AncillaryType.SPECIAL_MEALS -> {
                UiText.StringResource(R.string.label_special_meals)
            }
            else -> {
                // Null here removes the whole section, not just its label.
                null
            }
        }
    }

    /**
     * Builds one subsection per passenger type present in the fare, in PassengerType declaration
     * order. Each subsection's price is the new flight difference for that type.
     */
    private fun getPassengerSubSectionsReShop(
        fareResponse: FareResponseModel?
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        // Offer items are grouped by their full passengerIds list. Each group's totals and fares
        // are summed, and the currency comes from the group's first item. first() requires each
        // passengerIds list to be non-empty.
        val pricePrePaxList = fareResponse
            ?.offers
            ?.firstOrNull()
            ?.offerItems
            ?.groupBy { it.passengerIds }
            ?.map {
                PricePrePax(
                    cash = Price(
                        total = it.value.sumOf { item -> item.price.total },
                        null,
                        currencyString = it.value.firstOrNull()?.price?.currencyString ?: "",
                        fare = it.value.sumOf { item -> item.price.fare },
                        0.0,
                        0.0
                    ),
                    // The passenger type is the part of the first passenger id before '_'
                    paxType = it.key.first().split("_")[0],
                    points = null
                )
            }
        // Counts passengers per type. A type with no passengers has no key and gets no subsection.
        val passengerTypesGroupedByType = fareResponse?.passengers?.map {
            it.passengerType
        }?.groupBy {
            it
        }
        // Only types with at least one passenger in the fare are kept.
        return PassengerType.entries.filter {
            (passengerTypesGroupedByType?.get(it)?.size ?: 0) > 0
        }.map { type ->
            val itemType = pricePrePaxList?.firstOrNull {
                it.paxType == type.name
            }
            // More than one passenger of this type selects the plural resource.
            val usePlural = (passengerTypesGroupedByType?.get(type)?.size ?: 0) > 1
            // The title puts the count before the label, for example "2 " plus the adult plural
            // label. The price is the group fare times the passenger count: a fare of 50.0 with 2
            // adults gives 100.0. It is 0.0 when no group matched, and it is formatted with the
            // first context currency.
            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                subSectionTitle = UiText.StringConcatenationResource(
                    when (type) {
                        PassengerType.ADULT -> {
                            if (usePlural) {
                                R.string.label_passenger_adult_plural
                            } else {
                                R.string.label_passenger_adult
                            }
                        }
                        PassengerType.CHILD -> {
                            if (usePlural) {
                                R.string.label_passenger_child_plural
                            } else {
                                R.string.label_passenger_child
                            }
                        }
                        PassengerType.INFANT -> {
                            if (usePlural) {
                                R.string.label_passenger_infant_plural
                            } else {
                                R.string.label_passenger_infant
                            }
                        }
                    },
                    UiText.StringConcatenationResource.ConcatenationType.Start(
                        "${passengerTypesGroupedByType?.get(type)?.size} "
                    )
                ),
                itemsList = listOf(
                    PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                        itemConcept = UiText.StringResource(R.string.label_new_flight_difference),
                        price = UiText.DynamicString(
                            (
                                (itemType?.cash?.fare?.times(passengerTypesGroupedByType?.get(type)?.size ?: 1))
                                    ?: 0.0
                                ).toString().toBigDecimal()
                                .let { price ->
                                    CurrencyUtils.getAsString(
                                        price,
                                        fareResponse?.contextMetadata?.currencies?.firstOrNull(),
                                        true
                                    )
                                }
                        )
                    )
                )
            )
        }
    }
}
