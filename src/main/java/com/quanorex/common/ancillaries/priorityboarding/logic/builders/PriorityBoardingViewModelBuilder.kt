/*
 * Turns a state that is suitable for ancillaries into the priority boarding screen model: a
 * passenger list with a count of chosen segments for each passenger, one option block per segment,
 * and a summary with the total price. build reads the per-passenger, per-segment selection map
 * kept on the state, and fills it on first use, so later builds and getTotalPrice read the same
 * mutable selections. Segments come from the order for booking states and from the state's own
 * segment list for trips and check-in states. Any other state gets no segment blocks. Prices are
 * summed only over passenger and segment pairs marked true, and are formatted in the currency of
 * the ancillaries summary response.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.priorityboarding.logic.state.PriorityBoardingSelected
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingOptionItemViewModel
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingOptionsForSegmentViewModel
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryStatus
import com.quanorex.core.services.ass.responses.ancillaries.PriorityBoardingAncillary
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class PriorityBoardingViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * passengerSelected picks whose selection, price and status each segment block shows.
     * isAllPassengers is keyed by segment id and feeds the "all passengers" flag of the matching
     * block.
     */
    fun build(
        state: SuitableForAncillariesState,
        passengerSelected: String,
        isAllPassengers: HashMap<String, Boolean?>
    ): PriorityBoardingViewModel {


        val slices: PriorityBoardingAncillary? =
            state.ancillariesResponse?.priorityBoarding
        val passengers = getPassengers(state, passengerSelected)

        val priorityBoardingSelected = state.priorityBoardingSelected

        // Runs when no selection map exists yet or it has not been flagged as initialized. This
        // writes a fresh map onto the state before the segment blocks and the total read it.
        if (priorityBoardingSelected?.initialized != true) {
            initializePrioritySelection(state)
        }

        val slicesVM = if (state is BookingState) {
            state.createOrderResponse.order.allSegments.map {
                Slice(it.id, it.departure.code, it.arrival.code)
            }.map {
                // slices!! throws when the response has no priority boarding ancillary, but only
                // if a segment exists. An empty segment list never calls this lambda.
                getSlices(
                    it,
                    state,
                    passengerSelected,
                    isAllPassengers,
                    slices!!
                )
            }
        } else if (state is TripsState) {
            state.allSegments.map {
                Slice(it.id!!, it.departure.airportCode, it.arrival.airportCode)
            }.map {
                getSlices(
                    it,
                    state,
                    passengerSelected,
                    isAllPassengers,
                    slices!!
                )
            }
        } else if (state is CheckinState) {
            state.allSegments.map {
                Slice(it.id!!, it.departure.airportCode, it.arrival.airportCode)
            }.map {
                getSlices(
                    it,
                    state,
                    passengerSelected,
                    isAllPassengers,
                    slices!!
                )
            }
        } else {
            // States of other kinds get no segment blocks, but the passenger list and the total
            // are still built.
            emptyList<PriorityBoardingOptionsForSegmentViewModel>()

        }

        val summaryPrice =
            PriceBreakdownAccessViewModel(
                getTotalPrice(state, passengers),
                showPerPassenger = false,
                showArrow = true,
                buttonText = localizationUtils.get(R.string.button_accept)
            )

        return PriorityBoardingViewModel(
            passengers,
            slicesVM,
            summaryPrice
        )
    }

    /**
     * Walks every segment of the priority boarding ancillary, and every passenger in the given
     * list within it, and adds each pair's price. For example, two segments, two passengers and
     * one true selection costing 12.5 give a total of 12.5.
     */
    fun getTotalPrice(
        hasAncillariesState: SuitableForAncillariesState,
        passengers: List<PassengerItemViewModel>
    ): String {
        var total = 0.0
        // Throws if ancillariesResponse is null. A null ancillary or a null segment list leaves
        // the total at 0.0.
        hasAncillariesState.ancillariesResponse!!.priorityBoarding?.segments?.forEach { segment ->
            passengers.forEach { pass ->
                total += getPriceForPassengerAndTrip(
                    hasAncillariesState,
                    pass.id, segment.id,
                    hasAncillariesState.ancillariesResponse!!.priorityBoarding!!
                )
            }

        }
        // The currency comes from the summary response, which must be non-null here even when the
        // total is 0.0.
        return currencyUtils.getAsString(
            total,
            hasAncillariesState.ancillariesSummaryResponse!!.currency
        )
    }

    fun getPriceForPassengerAndTrip(
        hasAncillariesState: SuitableForAncillariesState,
        passengerId: String,
        tripId: String,
        priorityAncillary: PriorityBoardingAncillary
    ): Double {
        // A missing passenger map, or one without an entry for tripId, counts as not selected,
        // giving 0.0.
        return if (hasAncillariesState.priorityBoardingSelected?.get(passengerId)
                ?.filterKeys { it == tripId }?.values?.firstOrNull() == true
        ) {
            // Once the pair is selected, the segment must exist in the ancillary, or the !!
            // throws. A passenger missing from the segment, or a null amount, still yields 0.0.
            priorityAncillary.segments.find { it.id == tripId }!!.passengers?.find {
                it.id == passengerId
            }?.amount ?: 0.0
        } else {
            0.0
        }
    }

    /**
     * Replaces any existing selection map with a new one and sets every non-infant passenger to
     * false for each known segment. Trips states are the exception: pending items on the server
     * can set a pair to true. The map is always marked initialized at the end, even for state
     * kinds that add no entries.
     */
    private fun initializePrioritySelection(hasAncillariesState: SuitableForAncillariesState) {
        hasAncillariesState.priorityBoardingSelected = PriorityBoardingSelected()
        if (hasAncillariesState is BookingState) {
            // Infants are skipped here, as in getPassengers, so the map's keys match the passenger
            // list shown on screen.
            hasAncillariesState.passengers.filterNot { it.type == PassengerType.INFANT.name }
                .forEach { pass ->
                    hasAncillariesState.createOrderResponse.order.allSegments.map {
                        Slice(
                            it.id,
                            it.departure.code,
                            it.arrival.code
                        )
                    }.forEach {
                        hasAncillariesState.priorityBoardingSelected!!.updatePriorityBoarding(
                            pass.id,
                            it.id,
                            false
                        )
                    }
                }
        } else if (hasAncillariesState is TripsState) {
            hasAncillariesState.passengers.filterNot { it.type == PassengerType.INFANT.name }
                .forEach { pass ->
                    hasAncillariesState.allSegments.map {
                        Slice(it.id!!, it.departure.airportCode, it.arrival.airportCode)
                    }.forEach {
                        // A passenger listed in the pending priority boarding item of the segment starts as selected
                        val priorityForSegment =
                            hasAncillariesState.ancillariesSummaryResponse?.priorityBoardingPendingItem()?.segments?.find { segment ->
                                segment.id == it.id
                            }
                        val passengerInPriority =
                            priorityForSegment?.passengers?.find { it.id == pass.id }
                        // Either lookup failing means there is no pending priority boarding for
                        // this pair, so it starts unselected.
                        if (priorityForSegment == null || passengerInPriority == null) {
                            hasAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                                pass.id,
                                it.id,
                                false
                            )

                        } else {
                            // priorityForSegment was matched on segment.id == it.id, so this
                            // writes the same segment key as the false branch, only as true.
                            hasAncillariesState.priorityBoardingSelected?.updatePriorityBoarding(
                                pass.id,
                                priorityForSegment.id,
                                true
                            )
                        }
                    }
                }
            // Set only for trips states, where the starting values reflect what the server already
            // holds.
            hasAncillariesState.priorityBoardingSelected!!.updatedOnServer = true
        } else if (hasAncillariesState is CheckinState) {
            hasAncillariesState.passengers.filterNot { it.type == PassengerType.INFANT.name }
                .forEach { pass ->
                    val listSegments = mutableListOf<List<CheckinSegment>>()
                    // Outward segments are added before return segments, and empty legs are
                    // dropped. The flattened list therefore covers every check-in segment once per
                    // passenger.
                    if (hasAncillariesState.outwardSegments.isNotEmpty())listSegments.add(hasAncillariesState.outwardSegments)
                    if (hasAncillariesState.returnSegments.isNotEmpty())listSegments.add(hasAncillariesState.returnSegments)
                    listSegments.flatten().forEach { seg ->
                        hasAncillariesState.priorityBoardingSelected!!.updatePriorityBoarding(
                            pass.id,
                            seg.id!!,
                            false
                        )
                    }
                }
        }
        // Without this flag, the next build would rebuild the map and drop the user's choices.
        hasAncillariesState.priorityBoardingSelected?.initialized = true
    }

    /**
     * Carries only what a segment block needs: the id used as the selection key, and the departure
     * and arrival codes shown to the user.
     */
    inner class Slice(val id: String, val departure: String, val arrival: String)

    /**
     * Builds one segment block for the passenger passed in. Its selection comes from the state's
     * map, and its price and status come from the ancillary entry whose id matches the slice.
     */
    private fun getSlices(
        slice: Slice,
        hasAncillariesState: SuitableForAncillariesState,
        passengerSelected: String,
        isAllPassengers: HashMap<String, Boolean?>,
        priorityAncillary: PriorityBoardingAncillary
    ): PriorityBoardingOptionsForSegmentViewModel {
        /**
         * Is null when the passenger or the segment has no entry, and then falls back to false
         * below.
         */
        val selected = hasAncillariesState.priorityBoardingSelected?.get(passengerSelected)
            ?.get(slice.id)
        /**
         * Counts the passengers of the ancillary's first segment, not of this slice. first()
         * throws if the ancillary has no segments.
         */
        val numPassenger =
            priorityAncillary.segments.first().passengers?.size ?: 0
        /**
         * Lists every segment of the ancillary, not only this slice, each marked available or not
         * by its status.
         */
        val segments = priorityAncillary.segments.map {
            PriorityBoardingOptionItemViewModel(
                it.id,
                it.status.isAvailable(),
                it.id
            )
        }
        var isSelected = selected ?: false
        /**
         * Segments without an entry in the caller's map count as not "all passengers".
         */
        val isAllPassengerSelected = isAllPassengers[slice.id] ?: false
        /**
         * The price is 0.0 when the segment or the passenger is missing from the ancillary, or
         * when the amount is null.
         */
        val findFirst = priorityAncillary.segments.find {
            it.id == slice.id
        }?.passengers?.find {
            it.id == passengerSelected
        }?.amount ?: 0.0
        val price = currencyUtils.getAsString(
                findFirst,
                hasAncillariesState.ancillariesSummaryResponse?.currency
            )
        val priorityBoardingForPax =
            priorityAncillary.segments.find { it.id == slice.id }?.passengers?.find { it.id == passengerSelected }
            /**
             * Both flags are false when the passenger has no entry for this segment, because a
             * null status code matches neither value.
             */
            val priceIncluded = priorityBoardingForPax?.status?.code == AncillaryStatus.STATUS.AVAILABLE
            val priorityBoardingSelected = priorityBoardingForPax?.status?.code == AncillaryStatus.STATUS.PURCHASED
        /**
         * The "all passengers" control appears only for the first passenger in the state's list,
         * and only when there are at least two passengers. first() throws on an empty list.
         */
        val isMainPassenger = hasAncillariesState.passengers.first().id == passengerSelected && hasAncillariesState.passengers.size > 1
        /**
         * True only when the slice lookup returns a list whose values are all true. An empty list
         * counts as true, and a null list counts as false.
         */
        val allPassengerAladdsPriorityBoarding =
            hasAncillariesState.priorityBoardingSelected?.getPriorityBoardingForSlice(slice.id)?.all { it }== true


        return PriorityBoardingOptionsForSegmentViewModel(
            numberOfPassengers = numPassenger,
            options = segments,
            isPrioritySelected = isSelected,
            isAllPassengers = isAllPassengerSelected,
            price = price,
            segmentId = slice.id,
            departure = slice.departure,
            arrival = slice.arrival,
            isAvailable = priceIncluded,
            isPurchased = priorityBoardingSelected,
            showAllPassengers = isMainPassenger,
            allPassengersHavePriorityBoarding = allPassengerAladdsPriorityBoarding
        )
    }


    private fun getPassengers(
        hasAncillariesState: SuitableForAncillariesState,
        passengerSelected: String
    ): List<PassengerItemViewModel> {
        // Infants are left out, matching the keys written by initializePrioritySelection.
        return hasAncillariesState.passengers.filterNot { it.type == PassengerType.INFANT.name }
            .map { pass ->
                val itemsSelected = hasAncillariesState.priorityBoardingSelected?.get(pass.id)
                    ?.filterValues { it }
                // count() on a null map gives null, which turns into the string "null". The next
                // line maps that to "0". For example, selections {A: true, B: false} give "1".
                val selectedString = itemsSelected?.count().toString()
                val countStr = if (selectedString == "null") "0" else selectedString
                PassengerItemViewModel(
                    id = pass.id,
                    name = pass.name,
                    surname = pass.surname,
                    passengerIcon = when (pass.type) {
                        // Adults and children get their own icons. Any other type string falls
                        // through to the generic icon.
                        PassengerType.ADULT.name -> R.drawable.ic_persona
                        PassengerType.CHILD.name -> R.drawable.ic_childs
                        else -> R.drawable.ic_passenger_red
                    },
                    firstIcon = R.drawable.ic_boarding_priority,
                    secondIcon = null,
                    firstElementValue = countStr,
                    secondElementValue = "",
                    roundTrip = false,
                    selected = passengerSelected == pass.id
                )
            }
    }
}
