/*
 * Turns ancillary summaries (baggage, special equipment, seats, upgrades, priority boarding,
 * insurance, meals and flexibility) into the price-breakdown view models, reading flight data from
 * booking, check-in and trips sources. Public builders take either one summary item or the whole
 * AncillariesSummaryResponse, plus the matching flight data: BookingState order slices,
 * CheckinSegment lists, OrderSlice lists or RetrieveSlice lists. They return either a
 * BreakdownGroupViewModel titled by a localized label or a plain list of BreakdownElementViewModel
 * entries, one per slice or segment. Each element carries a route text and
 * BreakdownDetailViewModel rows whose prices are formatted by CurrencyUtils.getAsString. Many
 * lookups use non-null assertions, so the response and the flight data must agree on slice and
 * segment ids, or the builder throws.
 */
package com.quanorex.checkin.ui.viewModels.factories

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.core.entities.payment.AmountAndPrice
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceOffer
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemBaggage
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemBaggagePiece
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemBaggageSlice
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemFlexibility
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemInsurance
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemPriorityBoarding
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemSeat
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemSpecialBaggage
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemSpecialMealsAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SummaryItemUpgrading
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import com.quanorex.core.services.orm.responses.entities.create.OrderSlice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Holds no state beyond the two injected helpers. Every method reads only its arguments, localized
 * labels and currency formatting, so calls may come in any order and be repeated.
 */
class AncillariesSummaryItemViewModelFactory @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * Builds one element per baggage slice by delegating to the BookingState overload of
     * getBreakdownDetailViewModel, which looks the slice up again by id in the same list. If two
     * slices share an id, both elements show the first match. toMutableList copies the result into
     * a new mutable list.
     */
    fun getBaggageItems(
        baggage: SummaryItemBaggage,
        state: BookingState,
        currency: Currency?
    ) = ArrayList<BreakdownElementViewModel>().also {
        baggage.slices.forEach { slice ->
            it.add(
                getBreakdownDetailViewModel(
                    state,
                    currency,
                    baggage.slices,
                    slice.id
                )
            )
        }
    }.toMutableList()

    /**
     * Follows the same per-slice path as getBaggageItems but passes isSpecial true, so rows read
     * "<units>  <description>" without the "of" label. The rows are wrapped in a group keyed
     * SPECIAL_EQUIPMENT.
     */
    fun getSpecialBaggageItems(
        baggage: SummaryItemSpecialBaggage,
        state: BookingState,
        currency: Currency?
    ): BreakdownGroupViewModel {

        val specialBaggageItemList = baggage.slices.map { slice ->
            getBreakdownDetailViewModel(
                state,
                currency,
                baggage.slices,
                slice.id,
                true
            )
        }

        return BreakdownGroupViewModel(
            "SPECIAL_EQUIPMENT",
            localizationUtils.get(R.string.label_special_equipment),
            specialBaggageItemList
        )
    }

    /**
     * Keeps only the check-in segments that appear in the seat summary, in segmentList order, and
     * maps each one to an element with a single seat row. Summary segments that are not in
     * segmentList produce nothing.
     */
    fun getSeatItems(
        seatAncillaries: SummaryItemSeat,
        segmentList: List<CheckinSegment>,
        currency: Currency?
    ) : BreakdownGroupViewModel {

        val orderSegments = segmentList.filter { segment ->
            seatAncillaries.segments.any { summarySegment -> summarySegment.id == segment.id }
        }

        val seatItemList =  orderSegments.map { segment ->
            getSeatSummaryItemViewModel(seatAncillaries, segment, currency)
        }

        return BreakdownGroupViewModel(
            "SEAT",
            localizationUtils.get(R.string.label_seats),
          seatItemList
        )
    }

    /**
     * Needs a summary segment whose id matches orderSegment, and a non-null orderSegment.id;
     * otherwise the non-null assertions throw.
     */
    private fun getSeatSummaryItemViewModel(
        basketSeatAncillaries: SummaryItemSeat,
        orderSegment: CheckinSegment,
        currency: Currency?
    ): BreakdownElementViewModel {

        val segment = basketSeatAncillaries.segments.firstOrNull { orderSegment.id == it.id }!!
        // The passenger count sets both the number shown and the singular or plural label. For
        // example, 3 passengers give "3" followed by the seats label.
        val paxCount = segment.passengers.size
        // The price is the summary segment's total for all of its passengers, not a per-seat
        // price.
        val totalSeatPrice = getSeatsPriceForSegment(basketSeatAncillaries, orderSegment.id!!)

        // getAmountText already ends in a space, so this extra space puts two spaces between the
        // number and the label.
        val formattedPassengerCount = "" + getAmountText(paxCount) + " " + if(paxCount == 1) {
            localizationUtils.get(R.string.label_seat)
        } else {
            localizationUtils.get(R.string.label_seats)
        }

        val detailViewModel = BreakdownDetailViewModel(
            id = orderSegment.id,
            name = formattedPassengerCount,
            price = currencyUtils.getAsString(totalSeatPrice, currency),
            isPriceIncluded = false,
        )

        // The element id is left empty; the segment id is carried on the detail row instead.
        return BreakdownElementViewModel(
            id = "",
            name = orderSegment.segmentOriginDestination(),
            breakdownDetails = listOf(detailViewModel)
        )
    }

    /**
     * Builds the route text "<departure airport> (<code>) · <arrival airport> (<code>)" for one
     * check-in segment. The issued seat and issued priority boarding builders use it.
     */
    private fun getSegmentInfoText(segment: CheckinSegment): String {

        val departureAirportName = segment.departure.airport.description
        val departureAirportCode = segment.departure.airportCode

        val arrivalAirportName = segment.arrival.airport.description
        val arrivalAirportCode = segment.arrival.airportCode

        return "$departureAirportName ($departureAirportCode) · " +
            "$arrivalAirportName ($arrivalAirportCode)"
    }

    /**
     * Throws if no summary segment matches segmentId.
     */
    private fun getSeatsPriceForSegment(basketSeatAncillaries: SummaryItemSeat, segmentId: String): Double {
        val summarySegment = basketSeatAncillaries.segments.firstOrNull { segmentId == it.id }!!
        return summarySegment.segmentAmount
    }

    /**
     * Builds the seat breakdown for the booking flow. It returns an empty list unless the summary
     * holds a pending or a free seat item. Otherwise it returns one element per order segment that
     * has either kind of seat. ancillariesSummaryResponse must be non-null, and
     * createOrderResponse must be non-null once the map is built.
     */
    fun getSeatItems(
        state: BookingState,
        currency: Currency?
    ): List<BreakdownElementViewModel> {

        val breakdownSeatViewModel = mutableListOf<BreakdownElementViewModel>()

        if(state.ancillariesSummaryResponse!!.seatPendingItem() != null
            || state.ancillariesSummaryResponse!!.seatFreeItem() != null) {
            // The map is built first so that getSeatElements can show a segment's pending and free
            // rows together under one element.
            getSeatPriceMap(state).apply {

                getSeatElements(
                    this,
                    state,
                    breakdownSeatViewModel,
                    currency
                )
            }

        }
        return breakdownSeatViewModel
    }

    /**
     * Turns each map key into one element titled with the route of the order segment that has that
     * id. The order segments are collected again from createOrderResponse for every key, and a key
     * with no matching segment throws.
     */
    private fun getSeatElements(segmentAndInfoMap: Map<String, List<AmountAndPrice>>, bookingState: BookingState, elements: MutableList<BreakdownElementViewModel>, currency: Currency?, isFreeSeat: Boolean = false ) {

        segmentAndInfoMap.keys.forEach { orderSegmentId ->

            val allSegments = bookingState.createOrderResponse!!.order.slices.flatMap { slice -> slice.segments }
            val segment = allSegments.firstOrNull { it.id == orderSegmentId }!!
            val segmentDescription = getSegmentsInfoText(segment)

            // Produces one row per AmountAndPrice entry; counts above 1 take the seats label,
            // while 1 or 0 take the singular. For example, [AmountAndPrice(2, 40.0),
            // AmountAndPrice(1, 0.0)] gives "2 seats" priced 40.0 and "1 seat" priced 0.0, both
            // formatted in the currency.
            val breakdownSeatViewModels = segmentAndInfoMap[orderSegmentId]!!.map { amountAndCost ->

                val text =
                    amountAndCost.amount.toString() + " ${if(amountAndCost.amount > 1) localizationUtils.get(R.string.label_seats) else localizationUtils.get(R.string.label_seat)}"
                BreakdownDetailViewModel(
                    id = orderSegmentId,
                    name = text,
                    price = currencyUtils.getAsString(amountAndCost.price, currency),
                    isPriceIncluded = false,
                )
            }
            elements.add(
                BreakdownElementViewModel(
                    id = segment.id,
                    name = segmentDescription,
                    breakdownDetails = breakdownSeatViewModels
                )
            )
        }
    }

    /**
     * Maps each order segment id to up to two AmountAndPrice entries, pending first and then free.
     * Keys follow order-segment order, because mutableMapOf keeps insertion order.
     */
    private fun getSeatPriceMap(bookingState: BookingState): Map<String, List<AmountAndPrice>> {

        val seatMap = mutableMapOf<String,  List<AmountAndPrice>>()

        //this could be a list of pendingSeat and freeSeat so we must do first for each segment, to get its pricing
        bookingState.createOrderResponse!!.order.allSegments.forEach { segment ->

            val pendingSeatSegment = bookingState.ancillariesSummaryResponse!!.seatPendingItem()?.segments?.firstOrNull { it.id == segment.id }
            val freeSeatSegment = bookingState.ancillariesSummaryResponse!!.seatFreeItem()?.segments?.firstOrNull { it.id == segment.id }

            val amountAndPrices = mutableListOf<AmountAndPrice>()

            pendingSeatSegment?.let {
                // A pending entry takes the segment's total amount for all of its passengers as
                // its price.
                val price = it.segmentAmount
                val amount = it.passengers.size
                amountAndPrices.add(AmountAndPrice(amount = amount, price = price))
            }

            freeSeatSegment?.let {
                // A free entry is priced at zero, whatever amount the summary holds.
                val price = 0.0
                val amount = it.passengers.size
                amountAndPrices.add(AmountAndPrice(amount = amount, price = price))
            }

            // Segments with neither pending nor free seats stay out of the map, so they get no
            // element.
            if (amountAndPrices.size > 0) {
                seatMap.put(segment.id, amountAndPrices)
            }
        }
        return seatMap
    }

    /**
     * Builds one upgrade element covering every check-in segment named in the upgrade offer.
     * allSegments must be non-null and at least one segment must match, since both the route text
     * and the cabin lookup throw on an empty match.
     */
    fun getUpgrading(
        summaryItemUpgrading: SummaryItemUpgrading,
        allSegments: List<CheckinSegment>?,
        passengers: List<CheckinPassenger>,
        currency: Currency?
    ): BreakdownGroupViewModel {

        // Keeps allSegments order, so the route runs from the first matched segment's departure to
        // the last matched segment's arrival.
        val segments = allSegments!!.filter { allSegmentsSegment ->

            val cabinClassSegmentId = summaryItemUpgrading.upgrading.offerSegmentsClass.any { classSegment ->

                    classSegment.segmentId == allSegmentsSegment.id
            }
           cabinClassSegmentId
        }

        val detailText = getSegmentsInfoText(segments)
        // A missing total is shown as zero.
        val price = summaryItemUpgrading.total ?: 0.0
        val formattedPrice =  currencyUtils.getAsString(price, currency)

        // Takes the cabin class of the first offer. The inner non-null assertion throws if that
        // offer's segment is not among the filtered segments, instead of moving on to the next
        // offer.
        val cabinClass = summaryItemUpgrading.upgrading.offerSegmentsClass.firstOrNull { offer ->
            segments.firstOrNull {
                it.id == offer.segmentId
            }!!.id == offer.segmentId
        }!!.cabinClass.description

        // For example, 2 passengers with cabin "Business" give "2 Business", while one passenger
        // gives "Business" alone.
        val passengerText = when {
            passengers.size > 1 -> "${passengers.size} $cabinClass"
            else -> "$cabinClass"
        }

        return BreakdownGroupViewModel(
                "UPGRADING",
                localizationUtils.get(R.string.label_upgrading),
                listOf(
                    BreakdownElementViewModel(
                            id = "",
                            name = detailText,
                            breakdownDetails = listOf(
                                    BreakdownDetailViewModel(
                                            id = "UPGRADING",
                                            name = passengerText,
                                            price = formattedPrice,
                                            isPriceIncluded = false,
                                    )
                            )
                    )
                )
            )
    }

    /**
     * Builds pending baggage for check-in. baggagePendingItem and currency must be non-null. Each
     * pending slice needs a context slice with the same id, and at least one of that context
     * slice's segment ids must be in allSegments.
     */
    fun getBaggageItems(
        summaryResponse: AncillariesSummaryResponse,
        allSegments: List<CheckinSegment>
    ) : BreakdownGroupViewModel {

        val baggagePendingItem = summaryResponse.baggagePendingItem()

        return BreakdownGroupViewModel(
            "BAGGAGE",
            localizationUtils.get(R.string.label_baggages),
            baggagePendingItem!!.slices.map {

                // The element is labelled by the first check-in segment, in allSegments order,
                // whose id is in the slice's segmentIds. A slice with several segments therefore
                // shows only that one segment's route.
                val segment = allSegments.firstOrNull { orderSegment ->
                    val segmentId = summaryResponse.context.slices.firstOrNull { slice -> slice.id == it.id }!!.segmentIds
                    segmentId.contains(orderSegment.id)
                }!!

                val currency = summaryResponse.currency!!

                return@map getBreakdownDetailViewModel(
                    segment,
                    currency,
                    it,
                    false
                )
            }
        )



    }

    /**
     * Builds issued baggage for trips, one element per issued slice. Rows are summed from
     * paidRanges rather than from quantity and total. baggageIssuedItem and retrieveOrderResponse
     * must be non-null, and each slice id must match a retrieve slice.
     */
    fun getIssuedBaggageElements(summaryResponse: AncillariesSummaryResponse, state: TripsState): List<BreakdownElementViewModel> {

        return summaryResponse.baggageIssuedItem()!!.slices.map { segmentIssuedBaggageInfo ->

            val baggageDetailsList = segmentIssuedBaggageInfo.passengers.fold(mutableListOf<SummaryItemBaggagePiece>()) { accumulator, element ->
                return@fold  (accumulator.plus(element.pieces)).toMutableList()
            }.groupBy {
                // Groups all passengers' pieces, flattened into one list, by subtype; toSortedMap
                // then orders the rows by subtype.
                it.subtype
            }.toSortedMap().mapNotNull { sides ->

                return@mapNotNull sides.value.let { piece ->

                    val units = piece.sumOf { it.paidRanges?.sumOf { it.units } ?: 0 }
                    // The row text uses the first piece's description for the whole group.
                    val type = "$units  ${localizationUtils.get(R.string.label_baggages_of)} ${sides.value.first().description}"
                    // Pieces without paidRanges count as zero units and zero amount. For example,
                    // ranges of 1 unit at 25.0 and 2 units at 40.0 within one subtype give 3 units
                    // priced 65.0.
                    val total = piece.sumOf { it.paidRanges?.sumOf { it.amount } ?: 0.0 }

                    return@let BreakdownDetailViewModel(
                        "",
                        type,
                        currencyUtils.getAsString(total, summaryResponse.currency),
                    )
                }
            }

            val retrieveSegment =  state.retrieveOrderResponse!!.order.slices.firstOrNull {
                it.sliceId == segmentIssuedBaggageInfo.id
            }!!

            val departure = retrieveSegment.departure
            val arrival = retrieveSegment.arrival
            // The route text uses city descriptions and codes, so both cities must be non-null.
            val orderSegmentDescription = "${departure.city!!.description} (${departure.code})  · ${arrival.city!!.description} (${arrival.code}) "

            return@map BreakdownElementViewModel(
                segmentIssuedBaggageInfo.id,
                orderSegmentDescription,
                baggageDetailsList
            )
        }
    }

    /**
     * Iterates the given retrieve slices, not the summary slices. Output therefore follows that
     * list's order, and slices with no issued special baggage entry are dropped.
     * specialBaggageIssuedItem must still be non-null for every slice.
     */
    fun getIssuedSpecialBaggageElements(summaryResponse: AncillariesSummaryResponse, slices: List<RetrieveSlice>): List<BreakdownElementViewModel> {

        return slices.mapNotNull {
                val segmentIssuedBaggageInfo = summaryResponse.specialBaggageIssuedItem()!!.slices.firstOrNull { seat ->
                    seat.id == it.sliceId
                } ?: return@mapNotNull null


            // Groups the pieces by subtype without sorting; groupBy keeps first-appearance order.
            // The subtype also becomes the row id.
            val baggageDetailsList = segmentIssuedBaggageInfo.passengers.fold(mutableListOf<SummaryItemBaggagePiece>()) { accumulator, element ->
                return@fold  (accumulator.plus(element.pieces)).toMutableList()
            }.groupBy {
                it.subtype
            }.mapNotNull {

                return@mapNotNull it.value.let { piece ->
                        val type = piece.first().subtype
                    val units = piece.sumOf { it.paidRanges?.sumOf { it.units } ?: 0 }
                    val category = "$units ${it.value.first().description}"
                    val total = piece.sumOf { it.paidRanges?.sumOf { it.amount } ?: 0.0 }

                    return@let BreakdownDetailViewModel(
                        type,
                        category,
                        currencyUtils.getAsString(total, summaryResponse.currency),
                    )
                }
            }



            // Looks for the first retrieve slice whose sliceId equals the issued entry's id. The
            // entry was matched from a slice in this same list, so the lookup always finds one.
            val retrieveSegment =  slices.firstOrNull {
                val timeWindowId = segmentIssuedBaggageInfo.id
                it.sliceId == timeWindowId
            }!!

                val departure = retrieveSegment.departure
                val arrival = retrieveSegment.arrival
                val orderSegmentDescription = "${departure.city!!.description} (${departure.code})  · ${arrival.city!!.description} (${arrival.code}) "

            return@mapNotNull BreakdownElementViewModel(
                segmentIssuedBaggageInfo.id,
                orderSegmentDescription,
                baggageDetailsList
                )
            }
    }

    /**
     * Builds pending special equipment for check-in. Preconditions and segment choice are the same
     * as in the summaryResponse overload of getBaggageItems, but rows leave out the "of" label.
     */
    fun getSpecialBaggageItems(
        summaryResponse: AncillariesSummaryResponse,
        allSegments: List<CheckinSegment>
    ) : BreakdownGroupViewModel {

        val specialBaggagePendingItem = summaryResponse.specialBaggagePendingItem()

        return  BreakdownGroupViewModel(
            "SPECIAL_EQUIPMENT",
            localizationUtils.get(R.string.label_special_equipment),
                specialBaggagePendingItem!!.slices.map {

                    val segment = allSegments.firstOrNull { orderSegment ->
                        val segmentId = summaryResponse.context.slices.firstOrNull { slice -> slice.id == it.id }!!.segmentIds
                        segmentId.contains(orderSegment.id)
                    }!!

                    val currency = summaryResponse.currency!!

                    return@map getBreakdownDetailViewModel(
                        segment,
                        currency,
                        it,
                        true
                    )

                }
        )
    }


    /**
     * Builds issued priority boarding, one element per issued segment. Segments missing from
     * allSegments get an empty route text. The issued item and its segments list must be non-null.
     */
    fun getIssuedPriorityBoarding(summaryResponse: AncillariesSummaryResponse, allSegments: List<CheckinSegment>): List<BreakdownElementViewModel> {
       return summaryResponse.priorityBoardingIssuedItem()!!.segments!!.map {
           val segment = allSegments.firstOrNull { segment ->
               it.id == segment.id
           }
           val orderSegmentDescription = if(segment != null) {
               getSegmentInfoText(segment)
           } else {
               ""
           }

           val formattedPassengerCount = "${it.passengers?.size} ${localizationUtils.get(R.string.label_button_priority)}"
           // The price is the passenger count times the first passenger's amount. For example, 3
           // passengers at 12.5 give 37.5; an empty or null passenger list gives zero.
           val singleSegmentPrice = it.passengers?.firstOrNull()?.amount ?: 0.0
           val priorityBoardingPrice = currencyUtils.getAsString((it.passengers?.size ?: 0).toDouble() * singleSegmentPrice, summaryResponse.currency)

           val detailViewModel = listOf(BreakdownDetailViewModel(
               id = "",
               name = formattedPassengerCount,
               price = priorityBoardingPrice
           ))

           return@map  BreakdownElementViewModel(
               id = "",
               name = orderSegmentDescription,
               breakdownDetails = detailViewModel
           )
       }

    }

    /**
     * Builds pending priority boarding for the booking order. Each summary segment is matched
     * against the segments of all OrderSlices, and first() throws if none matches. Segments and
     * their passenger lists must be non-null.
     */
    fun getPendingPriorityBoarding(priorityBoarding: SummaryItemPriorityBoarding, slice: List<OrderSlice>, currency: Currency?): BreakdownGroupViewModel {

        return BreakdownGroupViewModel(
            "PRIORITY_BOARDING",
            localizationUtils.get(R.string.label_button_priority),
            priorityBoarding.segments!!.map { segmentToBeProcessed ->

                val segment = slice.flatMap { slice ->
                    slice.segments.filter { segment ->
                        segment.id == segmentToBeProcessed.id
                    }
                }.first()

                val departure = segment.departure
                val arrival = segment.arrival

                val segmentText = "${departure.city!!.description} (${departure.code})  · ${arrival.city!!.description} (${arrival.code}) "

                // Uses the same count-times-first-amount price as the issued builder, with zero
                // when the passenger list is empty.
                val priorityAmountViewModel = listOf(BreakdownDetailViewModel(
                    id = segmentToBeProcessed.id,
                    name = ("${segmentToBeProcessed.passengers!!.size} ${localizationUtils.get(R.string.label_button_priority)}"),
                    price = currencyUtils.getAsString(segmentToBeProcessed.passengers.size * (segmentToBeProcessed.passengers.firstOrNull()?.amount ?: 0.0), currency),
                ))

                BreakdownElementViewModel(
                    id = segmentToBeProcessed.id,
                    name = segmentText,
                    breakdownDetails = priorityAmountViewModel
                )
            }
        )
    }

    /**
     * Check-in version of getPendingPriorityBoarding that uses airport names and codes. Here
     * first() throws if no segment matches or if a segment has no passengers.
     */
    fun getPendingCheckingPriorityBoarding(priorityBoarding: SummaryItemPriorityBoarding, slice: List<CheckinSegment>, currency: Currency?): BreakdownGroupViewModel {

        return BreakdownGroupViewModel(
            "PRIORITY_BOARDING",
            localizationUtils.get(R.string.label_button_priority),
            priorityBoarding.segments!!.map { segmentToBeProcessed ->

                val segment = slice.filter { segment ->
                    segment.id == segmentToBeProcessed.id
                }.first()

                val departure = segment.departure
                val arrival = segment.arrival

                val segmentText = "${departure.airport.description} (${departure.airportCode})  · ${arrival.airport.description} (${arrival.airportCode}) "

                val priorityAmountViewModel = listOf(BreakdownDetailViewModel(
                    id = segmentToBeProcessed.id,
                    name = "${segmentToBeProcessed.passengers!!.size} ${localizationUtils.get(R.string.label_button_priority)}",
                    price = currencyUtils.getAsString(segmentToBeProcessed.passengers.size * (segmentToBeProcessed.passengers.first().amount), currency),
                ))

                BreakdownElementViewModel(
                    id = segmentToBeProcessed.id,
                    name = segmentText,
                    breakdownDetails = priorityAmountViewModel
                )
            }
        )
    }

    /**
     * Builds a pending baggage element for a check-in segment, with one row per subtype in sorted
     * order. Units come from quantity and price from total, with nulls counted as zero. For
     * example, quantities 1 and 2 with totals 20.0 and 35.0 give "3 <of label> <description>"
     * priced 55.0.
     */
    private fun getBreakdownDetailViewModel(
        segment: CheckinSegment,
        currency: Currency,
        baggageSlice: SummaryItemBaggageSlice,
        isSpecial: Boolean
    ): BreakdownElementViewModel {
        val baggageDetailsList = baggageSlice.passengers.fold(mutableListOf<SummaryItemBaggagePiece>()) { accumulator, element ->
            return@fold  (accumulator.plus(element.pieces)).toMutableList()
        }.groupBy {
            it.subtype
        }.toSortedMap().map {

            val id = it.value.first().subtype
            val units = it.value.sumOf {
                it.quantity ?: 0
            }
            // Special rows leave out the "of" label and keep two spaces between the count and the
            // description.
            val category = if(isSpecial) {
                "$units  ${it.value.first().description}"
            } else {
                "$units ${localizationUtils.get(R.string.label_baggages_of)} ${it.value.first().description}"
            }
            val total = it.value.sumOf { it.total ?: 0.0 }

            return@map BreakdownDetailViewModel(
                id,
                category,
                currencyUtils.getAsString(total, currency),
                isPriceIncluded = false,
            )
        }

        return BreakdownElementViewModel(
            baggageSlice.id,
            segment.segmentOriginDestination(),
            baggageDetailsList
        )
    }

    /**
     * Builds a route from the first segment's departure to the last segment's arrival; it throws
     * on an empty list.
     */
    private fun getSegmentsInfoText(checkinSegments: List<CheckinSegment>) : String =
        "${checkinSegments.first().departure.airport.description} (${checkinSegments.first().departure.airportCode})" +
            " · ${checkinSegments.last().arrival.airport.description} (${checkinSegments.last().arrival.airportCode})"

    /**
     * Single fare segment version that uses city descriptions and codes; both cities must be
     * non-null.
     */
    private fun getSegmentsInfoText(checkinSegments: FareSliceSegment) : String =
        "${checkinSegments.departure.city!!.description} (${checkinSegments.departure.code}) · ${checkinSegments.arrival.city!!.description} (${checkinSegments.arrival.code})"


    /**
     * BookingState version of the element builder. It finds the slice by id in slices, and first()
     * throws if it is absent. It then builds sorted subtype rows as the check-in version does. The
     * element title is the route of the createOrderResponse slice whose sliceId equals id, and
     * that slice must exist.
     */
    private fun getBreakdownDetailViewModel(
        currentBookingState: BookingState,
        currency: Currency?,
        slices: List<SummaryItemBaggageSlice>,
        id: String,
        isSpecial: Boolean = false
    ): BreakdownElementViewModel {
        val baggageDetailsList =
            slices.filter { it.id == id }.first().passengers.fold(mutableListOf<SummaryItemBaggagePiece>()) { accumulator, element ->
                (accumulator + element.pieces).toMutableList()
            }.groupBy {
                it.subtype
            }.toSortedMap().map {
                val type = it.value.first().subtype
                val units = it.value.sumOf {
                    it.quantity ?: 0
                }
                // With isSpecial, the empty middle part leaves two spaces, giving "<units>
                // <description>".
                val category =
                    "$units ${if (isSpecial) "" else localizationUtils.get(R.string.label_baggages_of)} ${it.value.first().description}"
                val total = it.value.sumOf { it.total ?: 0.0 }

                return@map BreakdownDetailViewModel(
                    id = type,
                    name = category,
                    price = currencyUtils.getAsString(total, currency),
                    isPriceIncluded = false,
                )
            }
        val slice =
            currentBookingState.createOrderResponse!!.order.slices.firstOrNull { id == it.sliceId }!!
        val departure = slice.getDeparture()
        val arrival = slice.getArrival()
        val segmentText =
            "${departure.city!!.description} (${departure.code}) " +
                    " · ${arrival.city!!.description} (${arrival.code}) "
        return BreakdownElementViewModel(
            id,
            segmentText,
            baggageDetailsList
        )
    }


    /**
     * Sums the totals of all pending payment items, counting null as zero, then adds the fee and
     * formats the result in the response currency. For example, totals 20.0, null and 15.5 with a
     * fee of 2.0 give 37.5.
     */
    fun getTotal(
        summaryResponse: AncillariesSummaryResponse, feeAmount : Double = 0.0
    ): String {
        val total = summaryResponse.pendingPaymentItems.sumOf { it.total ?: 0.0 }
        return currencyUtils.getAsString(total + feeAmount, summaryResponse.currency)
    }

    /**
     * The insurance offer code must be non-null and must match one of the offers, or the
     * assertions throw. The row shows the offer's premium, labelled "1 <offer name>".
     */
    fun getInsuranceItem(
        insuranceAncillary: SummaryItemInsurance,
        offers: List<InsuranceOffer>,
        currency: Currency?
    ): BreakdownGroupViewModel {
        val selectedInsurance =
            offers.firstOrNull { insuranceAncillary.offer == it.code }!!
        val price = selectedInsurance.premium
        val formattedPrice = currencyUtils.getAsString(price, currency)

        return BreakdownGroupViewModel(
            "INSURANCE",
            localizationUtils.get(R.string.label_insurance),
            listOf(BreakdownElementViewModel(
                id = insuranceAncillary.offer!!,
                name = "",
                breakdownDetails = listOf(
                    BreakdownDetailViewModel(
                        id = "INSURANCE",
                        name =  "1 ${selectedInsurance.name}",
                        price = formattedPrice,
                        isPriceIncluded = false,
                    )
                )
            ))
        )
    }

    /**
     * Every meal row shows the localized free-option label as its price instead of an amount.
     * There is one element per special meal entry, titled by its id, with one row per passenger's
     * meal code.
     */
    fun getSpecialMealsItem(
    specialMeals: SummaryItemSpecialMealsAncillary
    ): BreakdownGroupViewModel {

        val formattedPrice = localizationUtils.get(R.string.label_free_option2)

        return  BreakdownGroupViewModel(
            "SPECIAL_MEALS",
            localizationUtils.get(R.string.label_meals_on_board),
            specialMeals.specialMeals.map { info ->
                BreakdownElementViewModel(
                    id = "SPECIAL_MEALS",
                    name = info.id,
                    breakdownDetails = info.passengers.map { paxSpecialMeal ->
                        BreakdownDetailViewModel(
                            id = "SPECIAL_MEALS",
                            name = paxSpecialMeal.specialMealCode,
                            price = formattedPrice
                        )
                    }
                )
            }
        )
    }

    /**
     * A null total is shown as zero; the single row reads "1 <description>".
     */
    fun getFlexibilityItem(
        flexibility: SummaryItemFlexibility,
        currency: Currency?
    ): BreakdownGroupViewModel {
        val formattedPrice = currencyUtils.getAsString(flexibility.total ?: 0.0, currency)
        return BreakdownGroupViewModel(
            "FLEXIBILITY_ON_DEMAND",
            localizationUtils.get(R.string.label_button_flexibility),
            listOf(BreakdownElementViewModel(
                id = "FLEXIBILITY_ON_DEMAND",
                name = "",
                breakdownDetails = listOf(
                    BreakdownDetailViewModel(
                        id = "FLEXIBILITY_ON_DEMAND",
                        name =  "1 ${flexibility.description}",
                        price = formattedPrice,
                        isPriceIncluded = false,
                    )
                )
            ))
        )

    }

    /**
     * Formats the count in the current locale with a trailing space, so 3 becomes "3 ".
     */
    private fun getAmountText(amount: Int) = String
        .format(localizationUtils.getCurrentLocale(), "%d ", amount)


    /**
     * flexibilityIssuedItem must be non-null; it is read again for each field. The price is the
     * sum of every passenger's amount.
     */
    fun getIssuedFlexibility(
        ancillariesSummaryResponse: AncillariesSummaryResponse
    ): BreakdownGroupViewModel {

        val type = ancillariesSummaryResponse.flexibilityIssuedItem()!!.subtype

        // For VOUCHER_REFUND, the {{percentage}} placeholder in the localized template is
        // replaced; for example, a percentage of 50 gives "50%". Other subtypes show the item's
        // own description.
        val description = when (type) {
            "VOUCHER_REFUND" -> localizationUtils.get(R.string.label_flexibility_partial_refund_percentage).replace("{{percentage}}", "${ancillariesSummaryResponse.flexibilityIssuedItem()!!.percentage}%")
            else -> ancillariesSummaryResponse.flexibilityIssuedItem()!!.description
        }

        return BreakdownGroupViewModel(
            "",
            localizationUtils.get(R.string.label_button_flexibility),
            listOf(
                BreakdownElementViewModel(
                    id = "",
                    name = "",
                    breakdownDetails = listOf(
                        BreakdownDetailViewModel(
                            id = "",
                            name =  description,
                            price = currencyUtils.getAsString(ancillariesSummaryResponse.flexibilityIssuedItem()!!.passengers.sumOf { it.amount }, ancillariesSummaryResponse.currency)
                        )
                    )
                )
            )
        )
    }

    /**
     * The group title and the row text both use the insurance label, and a null total is shown as
     * zero. insuranceIssuedItem must be non-null.
     */
    fun getIssuedInsurance(
        ancillariesSummaryResponse: AncillariesSummaryResponse
    ): BreakdownGroupViewModel {

        val type = localizationUtils.get(R.string.label_insurance)
        val typeDescription = localizationUtils.get(R.string.label_insurance)
        val total = ancillariesSummaryResponse.insuranceIssuedItem()!!.total

        return BreakdownGroupViewModel(
            "",
            type,
            listOf(
                BreakdownElementViewModel(
                    id = "",
                    name = "",
                    breakdownDetails = listOf(
                        BreakdownDetailViewModel(
                            id = "",
                            name = typeDescription,
                            price = currencyUtils.getAsString(total ?: 0.0, ancillariesSummaryResponse.currency)
                        )
                    )
                )
            )
        )

    }


    /**
     * Builds free seats, one element per free seat segment, priced at zero and marked
     * isPriceIncluded. Segments missing from allSegments get an empty route. The row always uses
     * the plural seats label, even for one passenger.
     */
    fun getFreeSeats(ancillariesSummaryResponse: AncillariesSummaryResponse, allSegments: List<CheckinSegment>): List<BreakdownElementViewModel> {
        return ancillariesSummaryResponse.seatFreeItem()!!.segments.map {
            val segment = allSegments.firstOrNull { segment ->
                it.id == segment.id
            }
            val orderSegmentDescription = segment?.segmentOriginDestination() ?: ""

            return@map BreakdownElementViewModel(
                id = "",
                name = orderSegmentDescription,
                breakdownDetails = listOf(
                    BreakdownDetailViewModel(
                        id = "",
                        name =  "${it.passengers.size} ${localizationUtils.get(R.string.label_seats)}",
                        price = currencyUtils.getAsString(0.0, ancillariesSummaryResponse.currency),
                        isPriceIncluded = true,
                    )
                )
            )
        }
    }

    /**
     * Builds issued seats the same way as getFreeSeats, with three differences. Each segment is
     * priced with its segmentAmount. The route text comes from getSegmentInfoText, using airports.
     * isPriceIncluded is left at its default.
     */
    fun getIssuedSeats(ancillariesSummaryResponse: AncillariesSummaryResponse, allSegments: List<CheckinSegment>): List<BreakdownElementViewModel> {

        return ancillariesSummaryResponse.seatIssuedItem()!!.segments.map {
            val segment = allSegments.firstOrNull { segment ->
                it.id == segment.id
            }
            val orderSegmentDescription = if(segment != null) {
                getSegmentInfoText(segment)
            } else {
                ""
            }

            return@map BreakdownElementViewModel(
                id = "",
                name = orderSegmentDescription,
                breakdownDetails = listOf(
                    BreakdownDetailViewModel(
                        id = "",
                        name =  "${it.passengers.size} ${localizationUtils.get(R.string.label_seats)}",
                        price = currencyUtils.getAsString(it.segmentAmount, ancillariesSummaryResponse.currency)
                    )
                )
            )
        }
    }
}
