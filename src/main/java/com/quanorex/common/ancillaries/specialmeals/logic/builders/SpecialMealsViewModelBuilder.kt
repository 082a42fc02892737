/*
 * Builds the special-meal selection screen model from an ancillaries state shared by the booking,
 * trips and check-in flows. On its first use for a state, build seeds that state's meal selection
 * with one entry per non-infant passenger and segment. It then turns each segment offered for
 * special meals into an option list for the selected passenger through getSlices. getPassengers
 * supplies the passenger entries, and a fixed price-access model completes the result. The
 * selection is written into the shared state, so getSlices reads the values that were seeded or
 * already picked.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsOptionItemViewModel
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsOptionsForSegmentViewModel
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel
import com.quanorex.core.services.ass.responses.ancillaries.SpecialMealsAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SpecialMealsMenuAncillaryType
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class SpecialMealsViewModelBuilder @Inject constructor(
        private val localizationUtils: LocalizationUtils,
) {

    /**
     * Segment options are filled only when the state is a BookingState, TripsState or
     * CheckinState. Any other state type keeps the empty list, and the screen then has passengers
     * but no segments.
     */
    fun build(hasAncillariesState: SuitableForAncillariesState, passengerSelected: String): SpecialMealsViewModel {

        var specialMealsOptionsForSegmentViewModels = emptyList<SpecialMealsOptionsForSegmentViewModel>()

        val specialMealsAncillary = hasAncillariesState.ancillariesResponse?.specialMealsAncillary
        val passengers = getPassengers(hasAncillariesState, passengerSelected)
        // Seeding runs only when there is no selection or it is not initialized.
        // initializeMealsSelection sets initialized to true at its end, so later calls keep the
        // passenger's picks.
        if (hasAncillariesState.specialMealsSelected == null || hasAncillariesState.specialMealsSelected?.initialized == false) {
            initializeMealsSelection(hasAncillariesState)
        }

        // Only order segments whose id appears in availableSegments are kept. Every kept segment
        // proves that specialMealsAncillary is non-null, so the later non-null assertion cannot
        // fail on it.
        if (hasAncillariesState is BookingState) {
            specialMealsOptionsForSegmentViewModels = hasAncillariesState
                    .createOrderResponse
                    .order
                    .allSegments
                    .filter { segment ->
                        hasAncillariesState.ancillariesResponse?.specialMealsAncillary?.availableSegments
                                ?.any { item -> item.id == segment.id } == true
                    }
                    .map { segment -> Slice(segment.id, segment.departure.code, segment.arrival.code) }
                    .map { getSlices(it, hasAncillariesState, passengerSelected, specialMealsAncillary!!) }
        } else if (hasAncillariesState is TripsState) {
            // This follows the same filtering as booking, but takes the airport codes from the
            // trip segments. It asserts a non-null id for every segment that passed the filter.
            specialMealsOptionsForSegmentViewModels = hasAncillariesState
                    .allSegments
                    .filter { segment ->
                        hasAncillariesState.ancillariesResponse?.specialMealsAncillary?.availableSegments
                                ?.any { item -> item.id == segment.id } == true
                    }
                    .map { segment ->
                        Slice(
                                segment.id!!,
                                segment.departure.airportCode,
                                segment.arrival.airportCode
                        )
                    }
                    .map { getSlices(it, hasAncillariesState, passengerSelected, specialMealsAncillary!!) }
        } else if (hasAncillariesState is CheckinState) {
            // Outward segments come before return segments. Each segment produces one slice for
            // every available segment with the same id, so a repeated id in availableSegments
            // gives repeated slices. This branch requires specialMealsAncillary to be present
            // whenever any check-in segment exists.
            specialMealsOptionsForSegmentViewModels = mutableListOf<List<CheckinSegment>>().let { mutList ->
                if (hasAncillariesState.outwardSegments.isNotEmpty()) {
                    mutList.add(hasAncillariesState.outwardSegments)
                }
                if (hasAncillariesState.returnSegments.isNotEmpty()) {
                    mutList.add(hasAncillariesState.returnSegments)
                }
                mutList
            }
                    .flatten()
                    .flatMap { segment ->
                        hasAncillariesState
                                .ancillariesResponse
                                ?.specialMealsAncillary!!
                                .availableSegments
                                .filter { ancillarySegment -> ancillarySegment.id == segment.id }
                                .map { Slice(it.id, segment.departure.airportCode, segment.arrival.airportCode) }
                    }
                    .map { getSlices(it, hasAncillariesState, passengerSelected, specialMealsAncillary!!) }
        }

        // The price access shows the free-option label and an accept button. The two booleans are
        // passed unchanged to PriceBreakdownAccessViewModel.
        val priceBreakdownAccessViewModel = PriceBreakdownAccessViewModel(
                localizationUtils.get(R.string.label_free_option2),
                false,
                true,
                localizationUtils.get(R.string.button_accept)
        )

        return SpecialMealsViewModel(
                passengers,
                specialMealsOptionsForSegmentViewModels,
                priceBreakdownAccessViewModel
        )
    }

    /**
     * This replaces any existing selection with a new SpecialsMealsSelected. It then stores an
     * entry under every segment, not only the available ones, for each passenger who is not an
     * infant. An empty code means no special meal was chosen.
     */
    private fun initializeMealsSelection(hasAncillariesState: SuitableForAncillariesState) {
        hasAncillariesState.specialMealsSelected = SpecialsMealsSelected()
        if (hasAncillariesState is BookingState) {
            val passengers = hasAncillariesState.passengers.filter {
                it.type != PassengerType.INFANT.name
            }

            for (passenger in passengers) {
                // The map is used only for its updateMeals side effect, and its result is
                // discarded.
                hasAncillariesState.createOrderResponse.order.allSegments.map { Slice(it.id, it.departure.code, it.arrival.code) }.map {
                    hasAncillariesState.specialMealsSelected!!.updateMeals(passenger.id, it.id, "")
                }
            }
        } else if (hasAncillariesState is TripsState) {
            val passengers = hasAncillariesState.passengers.filter {
                it.type != PassengerType.INFANT.name
            }

            for (passenger in passengers) {
                // A trip segment with a null id is stored under the key "".
                hasAncillariesState.allSegments.map { Slice(it.id ?: "", it.departure.airportCode, it.arrival.airportCode) }.map {
                    // Restore the meal already stored on the server for this passenger and segment, if any
                    var specialMeal = hasAncillariesState.ancillariesSummaryResponse?.specialMealsFreeItem()?.specialMeals?.firstOrNull { item -> item.id == it.id }
                    // When the server summary holds a meal for this segment and passenger, its
                    // code is stored. The segment key is the summary entry's id, which equals the
                    // slice id through the match above. In every other case the entry gets "".
                    val mealForPax = specialMeal?.passengers?.firstOrNull { item -> item.passengerId == passenger.id}
                    if(mealForPax == null) hasAncillariesState.specialMealsSelected?.updateMeals(passenger.id, it.id, "")
                    else hasAncillariesState.specialMealsSelected?.updateMeals(passenger.id, specialMeal!!.id, mealForPax.specialMealCode)
                }
            }

            // Only the trips path sets updatedOnServer, after it has seeded the selection from the
            // server summary.
            hasAncillariesState.specialMealsSelected!!.updatedOnServer = true
        } else if (hasAncillariesState is CheckinState) {
            val passengers = hasAncillariesState.passengers.filter {
                it.type != PassengerType.INFANT.name
            }
            for (passenger in passengers) {
                mutableListOf<List<CheckinSegment>>().let { mutList ->
                    if (hasAncillariesState.outwardSegments.isNotEmpty()) {
                        mutList.add(hasAncillariesState.outwardSegments)
                    }
                    if (hasAncillariesState.returnSegments.isNotEmpty()) {
                        mutList.add(hasAncillariesState.returnSegments)
                    }
                    mutList
                }
                        .flatten()
                        .map {
                            // A null check-in segment id throws here.
                            hasAncillariesState.specialMealsSelected!!.updateMeals(passenger.id, it.id!!, "")
                        }
            }

        }

        // Without this flag, the next build call would seed the selection again and erase the
        // picks.
        hasAncillariesState.specialMealsSelected?.initialized = true
    }

    /**
     * Builds one segment's option list for passengerSelected. A standard-menu entry with an empty
     * code is placed in front of the offered meals. The method marks the selected option and works
     * out the label for the current meal.
     */
    private fun getSlices(slice: Slice, hasAncillariesState: SuitableForAncillariesState, passengerSelected: String, specialMealsAncillary: SpecialMealsAncillary): SpecialMealsOptionsForSegmentViewModel {
        val originalSpecialMeals = specialMealsAncillary.specialMeals!!
        val dummyMeal = SpecialMealsMenuAncillaryType("", localizationUtils.get(R.string.label_prefer_standar_menu), "Prefiero el menú estándar")

        val specialMeals = mutableListOf<SpecialMealsMenuAncillaryType>().also {
            it.addAll(originalSpecialMeals)
            // Index 0 puts the standard-menu entry first, ahead of the offered meals.
            it.add(0, dummyMeal)
        }

        val mealsSelected = hasAncillariesState.specialMealsSelected
        val specialMealSelected = mealsSelected?.get(passengerSelected)?.get(slice.id)

        // The standard menu option is selected when nothing has been chosen yet
        var specialMealsOptionItemViewModels = specialMeals.map {
            // Example: with nothing stored (null), only the empty-code entry is selected, since
            // null matches no code. With "" stored, the empty-code entry matches "". With "X"
            // stored, only the meal whose code is "X" is selected.
            SpecialMealsOptionItemViewModel(
                    it.code,
                    if (it.code.isNotEmpty() || specialMealSelected != null)
                        specialMealSelected == it?.code else
                        true,
                    it.description
            )
        }


        var currentMealLabel = ""
        // A null or empty code and the code "_" all show the standard-menu label. Any other code
        // shows the matching offered meal's description. It shows "" when that code is not among
        // the offered meals.
        if (mealsSelected?.get(passengerSelected)?.get(slice.id).isNullOrEmpty()) {
            currentMealLabel = localizationUtils.get(R.string.label_standard_menu)
        } else if (mealsSelected?.get(passengerSelected)?.get(slice.id) != "_") {
            currentMealLabel = originalSpecialMeals
                    .firstOrNull {
                        it.code == mealsSelected?.get(passengerSelected)?.get(slice.id)
                    }?.description ?: ""
        } else {
            currentMealLabel = localizationUtils.get(R.string.label_standard_menu)
        }

        // This is true only when more than one segment is available for special meals.
        val singleSegmentForMealAncillary = specialMealsAncillary.availableSegments.size > 1

        return SpecialMealsOptionsForSegmentViewModel(
                specialMealsOptionItemViewModels,
                currentMealLabel,
                slice.id,
                slice.departure,
                slice.arrival,
                singleSegmentForMealAncillary
        )
    }

    /**
     * A Slice carries a segment id and its departure and arrival codes from segment lookup to
     * getSlices.
     */
    inner class Slice(val id: String, val departure: String, val arrival: String)

    /**
     * Infants are filtered out, and the icon is chosen by passenger type. Every passenger gets the
     * same count string, which is the number of available meal segments. The count requires both
     * ancillariesResponse and specialMealsAncillary to be non-null. Only the passenger whose id
     * equals passengerSelected is flagged as selected.
     */
    private fun getPassengers(hasAncillariesState: SuitableForAncillariesState, passengerSelected: String): List<PassengerItemViewModel> {
        return hasAncillariesState.passengers
                .filter {
                    it.type != PassengerType.INFANT.name
                }
                .map {
                    PassengerItemViewModel(
                            it.id,
                            it.name,
                            it.surname,
                            if (it.type == PassengerType.ADULT.name) {
                                R.drawable.ic_persona //Current face
                            } else if (it.type == PassengerType.CHILD.name) {
                                R.drawable.ic_childs
                            } else {
                                // Infants are already filtered out, so this branch is reached only
                                // by types other than ADULT, CHILD and INFANT.
                                R.drawable.ic_passenger_red //Current infant
                            },
                            R.drawable.ic_restaurant,
                            null,
                            (hasAncillariesState.ancillariesResponse!!.specialMealsAncillary!!.availableSegments.size).toString(),
                            "",
                            false,
                            passengerSelected == it.id
                    )
                }
    }
}
