/*
 * Builds the price-breakdown sections shown for a voluntary refund from a
 * VoluntaryRefundInfoModel. The public builder always produces a passenger fare-and-tax section
 * first and a penalty section last. Seat, baggage and priority-boarding sections go in between
 * only when less24Hours is set and a differential of that service type exists. Each service
 * section matches the model's detailed reshop differentials to the order's items and adds one
 * subsection per segment or slice, summing the absolute new-offer fares. Passenger sections group
 * differentials by adult, child and infant type. Every amount is formatted with CurrencyUtils
 * using a currency from contextMetadata.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.ReshopDifferential
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import javax.inject.Inject
import kotlin.math.abs

/**
 * Has no state and injects nothing, so one instance can build models for any number of refunds.
 */
class RefundBreakdownDetailUiBuilder @Inject constructor() {

    /**
     * Builds the sections in a fixed order: passengers, then any of seats, baggage and priority,
     * then penalty. A service section can still hold no subsections, because its presence test
     * only checks serviceType and not whether any matching item has a positive fare.
     */
    fun buildUiModel(voluntaryRefundInfoModel: VoluntaryRefundInfoModel): List<PriceBreakdownSection> =
        mutableListOf<PriceBreakdownSection>().apply {

            // Always added, even when no passenger subsection is produced, in which case its
            // subSections list is empty.
            add(
                PriceBreakdownSection(
                    title = UiText.StringResource(R.string.label_passengers),
                    subSections = getSubsectionsForPassenger(
                        voluntaryRefundInfoModel,
                        PassengerDetailItemType.FARE_TAX
                    )
                )
            )

            // Extra service charges are listed only inside the 24-hour window; outside it they are
            // left out entirely.
            if (voluntaryRefundInfoModel.less24Hours) {
                if (voluntaryRefundInfoModel.detailedReshopDifferentials.any { it.serviceType == "seat" }) {
                    add(
                        PriceBreakdownSection(
                            title = UiText.StringResource(R.string.label_seats),
                            subSections = getSubsectionsForSeat(voluntaryRefundInfoModel),
                        )
                    )
                }
                if (voluntaryRefundInfoModel.detailedReshopDifferentials.any { it.serviceType == "baggage" }) {
                    add(
                        PriceBreakdownSection(
                            title = UiText.StringResource(R.string.label_baggages),
                            subSections = getSubsectionsForBaggage(voluntaryRefundInfoModel),
                        )
                    )
                }
                if (voluntaryRefundInfoModel.detailedReshopDifferentials.any { it.serviceType == "priority_boarding" }) {
                    add(
                        PriceBreakdownSection(
                            title = UiText.StringResource(R.string.label_button_priority),
                            subSections = getSubsectionsForPriority(voluntaryRefundInfoModel)
                        )
                    )
                }
            }

            // The penalty section goes last. Its items show the not-apply text instead of an
            // amount when less24Hours is set.
            add(
                PriceBreakdownSection(
                    title = UiText.StringResource(R.string.label_penalty),
                    subSections = getSubsectionsForPassenger(
                        voluntaryRefundInfoModel,
                        PassengerDetailItemType.PENALTY
                    )
                )
            )
        }

    /**
     * Makes one subsection per order segment that has priority-boarding differentials with a
     * positive new-offer fare. For example, two such differentials on one segment with fares -12.5
     * and 12.5 give the concept "2 " plus the priority label and a price of 25.0.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getSubsectionsForPriority(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        // Grouping by segment builds a map, but the match below scans every group and compares
        // segmentId itself, so the keys serve only the isEmpty check.
        val priorities = voluntaryRefundInfoModel.order.orderItems
            .filterIsInstance<Order.PriorityBoardingItem>()
            .groupBy { it.segmentId }

        // Keeps only the first differential for each orderItemId, so repeated differentials for
        // one item are counted once.
        val differentials = voluntaryRefundInfoModel.detailedReshopDifferentials
            .filter { it.serviceType == "priority_boarding" }
            .distinctBy { it.orderItemId }

        // mapNotNull drops segments with no matching differential, so the result follows segment
        // order and can be empty.
        return getAllSegments(voluntaryRefundInfoModel.order).mapNotNull { getSegment ->
            val getDifferentials = differentials.filter { differential ->
                when {
                    // With no priority items in the order, no differential matches and every
                    // segment is skipped.
                    priorities.isEmpty() -> false
                    else -> priorities.any {
                        it.value.any {
                            // A differential counts for this segment only if an order item on this
                            // segment has the same orderItemId and its new-offer fare is above
                            // zero. A null or zero fare excludes it.
                            it.orderItemId == differential.orderItemId &&
                                    it.segmentId == getSegment.id &&
                                    (differential.newOfferPrice?.price?.fare ?: 0.0) > 0.0
                        }
                    }
                }
            }
                .distinctBy { it.orderItemId }

            // The title uses the segment's departure and arrival city descriptions and codes; a
            // null value becomes an empty string rather than the text "null".
            if (getDifferentials.isNotEmpty()) {
                val title: UiText =
                    getSegment.departure.let { departure ->
                        getSegment.arrival.let { arrival ->
                            UiText.DynamicString(
                                "${departure.city.description ?: ""} (${departure.code ?: ""})  - ${arrival.city.description ?: ""} (${arrival.code ?: ""})"
                            )
                        }
                    }
                // One item per subsection: the count prefixed to the label, and the summed
                // absolute fares. The currency code comes from the first differential's penalty
                // and is passed as "" when that is null.
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = title,
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            itemConcept = UiText.StringConcatenationResource(
                                R.string.label_button_priority,
                                UiText.StringConcatenationResource.ConcatenationType.Start("${getDifferentials.size} "),
                            ),
                            price = UiText.DynamicString(
                                CurrencyUtils.getAsString(
                                    getDifferentials.sumOf { getDifferential ->
                                        abs(getDifferential.newOfferPrice?.price?.fare ?: 0.0)
                                    },
                                    voluntaryRefundInfoModel.contextMetadata.getCurrencyForCodeOrFirst(
                                        getDifferentials.firstOrNull()?.penalty?.currency ?: ""
                                    )
                                )
                            ),
                        )
                    )
                )
            } else null
        }
    }

    /**
     * Works like the priority builder but per order slice, matching baggage items by sliceId
     * instead of segmentId.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getSubsectionsForBaggage(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        val baggages = voluntaryRefundInfoModel.order.orderItems
            .filterIsInstance<Order.BaggageItem>()
            .groupBy { it.sliceId }

        val differentials = voluntaryRefundInfoModel.detailedReshopDifferentials
            .filter { it.serviceType == "baggage" }
            .distinctBy { it.orderItemId }

        // Iterates order.slices, so the subsections follow slice order, and slices without a
        // matching baggage differential are dropped.
        return voluntaryRefundInfoModel.order.slices.mapNotNull { getSlice ->
            val getDifferentials = differentials.filter { differential ->
                when {
                    // No baggage items in the order means no differential can match, so the result
                    // is empty.
                    baggages.isEmpty() -> false
                    else -> baggages.any {
                        it.value.any {
                            it.orderItemId == differential.orderItemId &&
                                    it.sliceId == getSlice.id &&
                                    (differential.newOfferPrice?.price?.fare ?: 0.0) > 0.0
                        }
                    }
                }
            }
                .distinctBy { it.orderItemId }

            if (getDifferentials.isNotEmpty()) {
                // A slice is titled from its first segment's departure to its last segment's
                // arrival; a slice with no segments gets empty name and code parts.
                val departure = getSlice.segments.firstOrNull()?.departure
                val arrival = getSlice.segments.lastOrNull()?.arrival
                val title: UiText = UiText.DynamicString(
                    "${departure?.city?.description ?: ""} (${departure?.code ?: ""})  - ${arrival?.city?.description ?: ""} (${arrival?.code ?: ""})"
                )
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = title,
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            itemConcept = UiText.StringConcatenationResource(
                                R.string.label_baggages,
                                UiText.StringConcatenationResource.ConcatenationType.Start("${getDifferentials.size} "),
                            ),
                            price = UiText.DynamicString(
                                CurrencyUtils.getAsString(
                                    getDifferentials.sumOf { getDifferential ->
                                        abs(getDifferential.newOfferPrice?.price?.fare ?: 0.0)
                                    },
                                    voluntaryRefundInfoModel.contextMetadata.getCurrencyForCodeOrFirst(
                                        getDifferentials.firstOrNull()?.penalty?.currency ?: ""
                                    )
                                )
                            ),
                        )
                    )
                )
            } else null
        }
    }

    /**
     * Builds per-segment seat subsections like the priority builder, except that the label
     * switches between singular and plural by count.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getSubsectionsForSeat(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {

        val seats = voluntaryRefundInfoModel.order.orderItems
            .filterIsInstance<Order.SeatItem>()
            .groupBy { it.segmentId }

        // Unlike the baggage and priority builders, this list is not deduplicated here; duplicates
        // per orderItemId are removed after the per-segment filter instead. The per-segment result
        // is therefore the same.
        val differentials = voluntaryRefundInfoModel.detailedReshopDifferentials
            .filter { it.serviceType == "seat" }

        // Only segments with at least one seat differential that has a positive new-offer fare
        // produce a subsection.
        return getAllSegments(voluntaryRefundInfoModel.order).mapNotNull { getSegment ->
            val getDifferentials = differentials
                .filter { differential ->
                    when {
                        seats.isEmpty() -> false
                        else -> seats.any {
                            it.value.any {
                                it.orderItemId == differential.orderItemId &&
                                        it.segmentId == getSegment.id &&
                                        (differential.newOfferPrice?.price?.fare ?: 0.0) > 0.0
                            }
                        }
                    }
                }
                .distinctBy { it.orderItemId }

            if (getDifferentials.isNotEmpty()) {
                val title: UiText =
                    getSegment.departure.let { departure ->
                        getSegment.arrival.let { arrival ->
                            UiText.DynamicString(
                                "${departure.city.description ?: ""} (${departure.code ?: ""})  - ${arrival.city.description ?: ""} (${arrival.code ?: ""})"
                            )
                        }
                    }
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = title,
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            itemConcept = UiText.StringConcatenationResource(
                                if (getDifferentials.size == 1) R.string.label_seat else R.string.label_seats,
                                UiText.StringConcatenationResource.ConcatenationType.Start("${getDifferentials.size} "),
                            ),
                            price = UiText.DynamicString(
                                CurrencyUtils.getAsString(
                                    getDifferentials.sumOf { getDifferential ->
                                        abs(getDifferential.newOfferPrice?.price?.fare ?: 0.0)
                                    },
                                    voluntaryRefundInfoModel.contextMetadata.getCurrencyForCodeOrFirst(
                                        getDifferentials.firstOrNull()?.penalty?.currency ?: ""
                                    )
                                )
                            ),
                        )
                    )
                )
            } else null
        }
    }

    /**
     * For FARE_TAX, returns a fare item and a taxes-and-fees item. Otherwise it returns a single
     * penalty item. Each amount is a sum over all the given passenger differentials, formatted in
     * the currency found from the first differential.
     */
    private fun getPriceItemsForPassenger(
        lessThan24: Boolean = false,
        itemType: PassengerDetailItemType,
        passengers: List<ReshopDifferential>,
        contextMetadata: ContextMetadata
    ) =
        if (itemType == PassengerDetailItemType.FARE_TAX) {
            // The FARE_TAX branch requires every differential to have non-null saleFareDifference
            // and saleTaxTotalDifference; the !! operator throws NullPointerException otherwise.
            // Amounts are summed as absolute values, so fares of -50.0 and -30.0 show as 80.0.
            listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    itemConcept = UiText.StringResource(R.string.label_fare),
                    price = UiText.DynamicString(
                        CurrencyUtils.getAsString(
                            passengers.sumOf { passenger ->
                                abs(
                                    passenger.saleFareDifference!!.fare
                                )
                            },
                            contextMetadata.getCurrencyForCodeOrFirst(
                                passengers.firstOrNull()?.saleFareDifference?.currency ?: ""
                            )
                        )
                    )
                ),
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    itemConcept = UiText.StringResource(R.string.label_taxes_and_fees),
                    price = UiText.DynamicString(
                        CurrencyUtils.getAsString(
                            passengers.sumOf { passenger ->
                                abs(
                                    passenger.saleTaxTotalDifference!!.fare
                                )
                            },
                            contextMetadata.getCurrencyForCodeOrFirst(
                                passengers.firstOrNull()?.saleTaxTotalDifference?.currency ?: ""
                            )
                        )
                    )
                )
            )
        } else {
            // The penalty is summed with its sign kept, unlike the fare and tax amounts, so a
            // negative penalty lowers the total.
            listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    itemConcept = UiText.StringResource(R.string.label_penalty),
                    price = if (lessThan24) {
                        // When less24Hours is set, no penalty amount is read, so a null penalty
                        // does not throw on this path.
                        UiText.StringResource(R.string.label_not_apply)
                    } else {
                        // Outside the 24-hour window, every differential must have a non-null
                        // penalty, or the !! throws.
                        UiText.DynamicString(
                            CurrencyUtils.getAsString(
                                passengers.sumOf { passenger -> passenger.penalty!!.fare },
                                contextMetadata.getCurrencyForCodeOrFirst(
                                    passengers.firstOrNull()?.penalty?.currency ?: ""
                                )
                            )
                        )
                    }
                )
            )
        }

    /**
     * Makes up to three subsections in the fixed order adult, child, infant. A type with no
     * differentials is omitted by listOfNotNull, so an empty model gives an empty list. Each title
     * is the count followed by a singular or plural label.
     */
    private fun getSubsectionsForPassenger(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel,
        itemType: PassengerDetailItemType
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> =
        listOfNotNull(
            voluntaryRefundInfoModel.getPassengersInfoForType(PassengerType.ADULT).let { adults ->
                if (adults.isEmpty()) null else PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.StringConcatenationResource(
                        if (adults.size == 1) R.string.label_passenger_adult else R.string.label_passenger_adult_plural,
                        UiText.StringConcatenationResource.ConcatenationType.Start("${adults.size} "),
                    ),
                    itemsList = getPriceItemsForPassenger(
                        voluntaryRefundInfoModel.less24Hours,
                        itemType,
                        adults,
                        voluntaryRefundInfoModel.contextMetadata
                    )
                )
            },
            voluntaryRefundInfoModel.getPassengersInfoForType(PassengerType.CHILD).let { children ->
                if (children.isEmpty()) null else PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.StringConcatenationResource(
                        if (children.size == 1) R.string.label_passenger_child else R.string.label_passenger_child_plural,
                        UiText.StringConcatenationResource.ConcatenationType.Start("${children.size} "),
                    ),
                    itemsList = getPriceItemsForPassenger(
                        voluntaryRefundInfoModel.less24Hours,
                        itemType,
                        children,
                        voluntaryRefundInfoModel.contextMetadata
                    )
                )
            },
            voluntaryRefundInfoModel.getPassengersInfoForType(PassengerType.INFANT)
                .let { infants ->
                    if (infants.isEmpty()) null else PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.StringConcatenationResource(
                            if (infants.size == 1) R.string.label_passenger_infant else R.string.label_passenger_infant_plural,
                            UiText.StringConcatenationResource.ConcatenationType.Start("${infants.size} "),
                        ),
                        itemsList = getPriceItemsForPassenger(
                            voluntaryRefundInfoModel.less24Hours,
                            itemType,
                            infants,
                            voluntaryRefundInfoModel.contextMetadata
                        )
                    )
                }
        )

    /**
     * Chooses which item set getPriceItemsForPassenger builds: the penalty alone, or fare plus
     * taxes and fees.
     */
    enum class PassengerDetailItemType {
        PENALTY,
        FARE_TAX
    }
}
