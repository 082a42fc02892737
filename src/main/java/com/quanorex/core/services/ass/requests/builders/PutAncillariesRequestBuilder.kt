/*
 * Turns ancillary selections (baggage or special equipment, special meals, priority boarding and
 * seats) into request payloads, each wrapped in a one-element list. The baggage, meal and boarding
 * selections are read by passenger id, then by slice id, with bySlice supplying the slice ids.
 * Each builder loops over slices on the outside and passengers on the inside, so the output
 * follows bySlice order and then key order. The class keeps no state, so its methods can be called
 * in any order.
 */
package com.quanorex.core.services.ass.requests.builders

import com.quanorex.checkin.models.Seat
import com.quanorex.common.ancillaries.baggage.logic.BaggageTypeSelected
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage
import com.quanorex.common.ancillaries.priorityboarding.logic.state.PriorityBoardingSelected
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected
import com.quanorex.core.services.ass.requests.ancillaries.BaggageSliceRequest
import com.quanorex.core.services.ass.requests.ancillaries.PassengerBaggageRequest
import com.quanorex.core.services.ass.requests.ancillaries.PassengerSeat
import com.quanorex.core.services.ass.requests.ancillaries.PassengersPriorityBoardingForSegment
import com.quanorex.core.services.ass.requests.ancillaries.PassengersSeatsForSegment
import com.quanorex.core.services.ass.requests.ancillaries.PassengersSpecialsMealsForSegment
import com.quanorex.core.services.ass.requests.ancillaries.PutBaggageRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutPriorityBoardingRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSeatRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSpecialMealsRequest
import com.quanorex.core.services.ass.requests.ancillaries.SpecialMeals

import javax.inject.Inject

class PutAncillariesRequestBuilder @Inject constructor() {

    /**
     * Every passenger in the selection is written into every slice listed in bySlice. If a
     * passenger has no entry for one of those slices, the !! lookups throw a NullPointerException.
     * Each BaggageTypeSelected becomes one piece, with units taken from numberOfPieces and subtype
     * taken from type. For example, two passengers on one slice give a single slice entry holding
     * two passenger entries.
     */
    fun buildPutBaggage(
        passengersSelectedBaggage: PassengersSelectedBaggage,
        isSpecial: Boolean = false
    ): List<PutBaggageRequest> {
        // This flag is the only difference between a special-equipment request and an ordinary
        // baggage request. The body built below is the same in both cases.
        val typeUrl = if (isSpecial) {
            "SPECIAL_EQUIPMENT"
        } else {
            "BAGGAGE"
        }
        return listOf(
            PutBaggageRequest(
                type = typeUrl,
                slices = passengersSelectedBaggage.bySlice.map { sliceId ->
                    BaggageSliceRequest(
                        id = sliceId,
                        passengers = passengersSelectedBaggage.keys.map { passengerId ->
                            PassengerBaggageRequest(
                                id = passengerId,
                                pieces = passengersSelectedBaggage[passengerId]!![sliceId]!!
                                    .map { baggageTypeSelected: BaggageTypeSelected ->
                                        PassengerBaggageRequest.BaggagePiece(
                                            units = baggageTypeSelected.numberOfPieces,
                                            subtype = baggageTypeSelected.type
                                        )
                                    }
                            )
                        }
                    )
                }
            )
        )
    }

    /**
     * A passenger is listed for a slice only when their entry has that slice with a value that is
     * neither empty nor "_". For example, if passenger A has "VGML" on slice S1 and passenger B
     * has "_", then S1 is sent with only A.
     */
    fun buildPutSpecialsMeals(specialsMealsSelected: SpecialsMealsSelected): List<PutSpecialMealsRequest> {
        return listOf(
            PutSpecialMealsRequest(
                type = "SPECIAL_MEALS",
                segments = specialsMealsSelected.bySlice.mapNotNull { sliceId ->
                    specialsMealsSelected.keys.mapNotNull { passengerId ->
                        if (specialsMealsSelected[passengerId]!!.containsKey(sliceId)
                            && specialsMealsSelected[passengerId]!![sliceId]!!.isNotEmpty()
                            && specialsMealsSelected[passengerId]!!.containsKey(sliceId)
                            && specialsMealsSelected[passengerId]!![sliceId] != "_") {
                            SpecialMeals(passengerId, specialsMealsSelected[passengerId]!![sliceId]!!)
                        } else {
                            null
                        }
                    }.let { passengers ->
                        // slices without any chosen meal are left out
                        if (passengers.isNotEmpty()) {
                            PassengersSpecialsMealsForSegment(
                                id = sliceId,
                                passengers = passengers
                            )
                        } else {
                            null
                        }
                    }
                }
            )
        )
    }

    /**
     * Unlike meals, every slice in bySlice produces a segment, even when its passengerIds list
     * ends up empty.
     */
    fun buildPutPriorityBoarding(priorityBoardingSelected: PriorityBoardingSelected): List<PutPriorityBoardingRequest> {
        return listOf(
            PutPriorityBoardingRequest(
                type = "PRIORITY_BOARDING",
                segments = priorityBoardingSelected.bySlice.map { sliceId: String ->
                    PassengersPriorityBoardingForSegment(
                        id = sliceId,
                        passengerIds = mutableListOf<String>().apply {
                            // map is used here only to loop over the passengers; its results are
                            // thrown away. Passengers are appended to the list that apply is
                            // building.
                            priorityBoardingSelected.keys.map { passengerId: String ->
                                if (priorityBoardingSelected[passengerId]?.filterKeys { it == sliceId }?.values?.firstOrNull() == true) {
                                    this.add(passengerId)
                                }
                            }
                        }
                    )
                }
            )
        )
    }

    /**
     * All changed seats go into one segment with the given segmentId, in the order the map returns
     * its keys. A null Seat value throws a NullPointerException through !!, so the map must
     * contain only assigned seats. Only row and column are copied into the request's own Seat
     * type.
     */
    fun buildPutSeat(
        changedSeats: Map<String, Seat?>,
        segmentId: String
    ): List<PutSeatRequest> {
        return listOf(
            PutSeatRequest(
                segments = listOf(
                    PassengersSeatsForSegment(
                        id = segmentId,
                        passengers = changedSeats.keys.map { passengerId: String ->
                            PassengerSeat(
                                id = passengerId,
                                seat = com.quanorex.core.services.ass.requests.ancillaries.Seat(
                                    row = changedSeats[passengerId]!!.row,
                                    column = changedSeats[passengerId]!!.column
                                )
                            )
                        }
                    )
                )
            )
        )
    }


    /**
     * Builds the same request as buildPutSeat from the same inputs, with the same rule that every
     * seat value must be non-null.
     */
    fun buildPut(
        changedSeats: Map<String, Seat?>,
        segmentId: String
    ): List<PutSeatRequest> {
        return listOf(
            PutSeatRequest(
                segments = listOf(
                    PassengersSeatsForSegment(
                        id = segmentId,
                        passengers = changedSeats.keys.map { passengerId: String ->
                            PassengerSeat(
                                id = passengerId,
                                seat = com.quanorex.core.services.ass.requests.ancillaries.Seat(
                                    row = changedSeats[passengerId]!!.row,
                                    column = changedSeats[passengerId]!!.column
                                )
                            )
                        }
                    )
                )
            )
        )
    }
}
