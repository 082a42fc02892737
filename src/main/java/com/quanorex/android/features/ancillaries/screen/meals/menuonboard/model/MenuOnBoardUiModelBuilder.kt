/*
 * Turns an AncillariesData input, from booking, FromMMB or check-in, into the UiState for the
 * on-board menu screen. build first derives the non-infant passengers. For every passenger it then
 * lists each source segment that the menu-on-board model marks as available, and gives each
 * segment an option list from getOptions and a header label from createMealLabel.
 * getSegmentsForBreakdown flattens the chosen options of those segments, and getItems counts them
 * into a price breakdown whose total is always the free label. buildSelectionBreakdown reruns only
 * that last step on a segment list the caller supplies, and the class keeps no state between
 * calls.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.replace
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import javax.inject.Inject

/**
 * Object to orchestrate the operations needed to transform the inputted
 * data to the UI model class holding the menu on board options for the different segments
 * and resources to represent it.
 */
class MenuOnBoardUiModelBuilder @Inject constructor() {

    /**
     * Assembles the whole screen state in one pass. Each AncillariesData branch yields one
     * SegmentsForPassenger per passenger, in the order getPassengers returns them, with segments
     * in the order of the source data. The passenger list must not be empty, since first() below
     * throws NoSuchElementException otherwise.
     */
    fun build(ancillariesData: AncillariesData): UiState {

        // Both values may be null. With no menu-on-board model, no segment passes the availability
        // filters, so every passenger gets an empty segment list and the breakdown has no
        // subsections. With no summary, every segment shows the standard menu as chosen.
        val menuOnBoardInput = ancillariesData.ancillariesModel.menuOnBoardModel
        val specialMealsSummary = ancillariesData.ancillariesSummaryModel.menuOnBoardItem
        val passengers = getPassengers(ancillariesData)

        // The three branches differ only in where segments come from and how airport codes are
        // read. Booking and FromMMB segments carry nullable codes, which become an empty string in
        // the header, while check-in segments expose airportCode directly.
        val segmentsForPassenger: List<UiState.SegmentsForPassenger> =
            when (ancillariesData) {
                is AncillariesData.FromBooking -> {
                    // The segment list is recomputed for each passenger but depends only on the
                    // order and the available segments, so every passenger gets the same segment
                    // ids. Only the options and header labels differ per passenger.
                    passengers.map { passenger ->

                        val allSegments = getAllSegments(ancillariesData.orderModel.order)
                            .filter { segment ->
                                menuOnBoardInput?.availableSegments?.firstOrNull {
                                    // A segment is kept only when its id also appears in
                                    // availableSegments. Segments missing there are dropped from
                                    // the tabs here and from the breakdown in
                                    // getSegmentsForBreakdown.
                                    it.id == segment.id
                                } != null
                            }

                        UiState.SegmentsForPassenger(
                            passengerId = passenger.id,
                            segments = allSegments.map { segmentModel ->
                                UiState.MenuOnBoardOptionsForSegment(
                                    segmentId = segmentModel.id,
                                    options = getOptions(
                                        passenger.id,
                                        segmentModel.id,
                                        specialMealsSummary,
                                        menuOnBoardInput
                                    ),
                                    headerSlice = HeaderSliceModel(
                                        departure = segmentModel.departure.code ?: "",
                                        arrival = segmentModel.arrival.code ?: "",
                                        included = createMealLabel(
                                            specialMealsSummary,
                                            menuOnBoardInput,
                                            segmentModel.id,
                                            passenger.id,
                                        ),
                                    )
                                )
                            }
                        )
                    }
                }
                is AncillariesData.FromMMB -> {
                    passengers.map { passenger ->

                        val allSegments = getAllSegments(ancillariesData.importOrderModel.order)
                            .filter { segment ->
                                menuOnBoardInput?.availableSegments?.firstOrNull {
                                    it.id == segment.id
                                } != null
                            }

                        UiState.SegmentsForPassenger(
                            passengerId = passenger.id,
                            segments = allSegments.map { segmentModel ->
                                UiState.MenuOnBoardOptionsForSegment(
                                    segmentId = segmentModel.id,
                                    options = getOptions(
                                        passenger.id,
                                        segmentModel.id,
                                        specialMealsSummary,
                                        menuOnBoardInput
                                    ),
                                    headerSlice = HeaderSliceModel(
                                        departure = segmentModel.departure.code ?: "",
                                        arrival = segmentModel.arrival.code ?: "",
                                        included = createMealLabel(
                                            specialMealsSummary,
                                            menuOnBoardInput,
                                            segmentModel.id,
                                            passenger.id,
                                        ),
                                    )
                                )
                            }
                        )
                    }
                }
                is AncillariesData.FromCheckIn -> {

                    // Outward segments are collected before return segments, so after flattening
                    // the outward ones come first. For outward [S1, S2] and return [S3], the list
                    // is S1, S2, S3.
                    val allSegments = mutableListOf<List<CheckInInfoModel.CheckInSegmentModel>>()

                    if (ancillariesData.checkInInfoModel.outwardSegments.isNotEmpty()) {
                        allSegments.add(ancillariesData.checkInInfoModel.outwardSegments)
                    }

                    if (ancillariesData.checkInInfoModel.returnSegments.isNotEmpty()) {
                        allSegments.add(ancillariesData.checkInInfoModel.returnSegments)
                    }

                    passengers.map {
                        val segments = allSegments
                            .flatten()
                            .filter { segment ->
                                menuOnBoardInput?.availableSegments?.firstOrNull { available ->
                                    available.id == segment.id
                                } != null
                            }
                            .map { segmentModel ->
                                UiState.MenuOnBoardOptionsForSegment(
                                    segmentId = segmentModel.id,
                                    options = getOptions(
                                        it.id,
                                        segmentModel.id,
                                        specialMealsSummary,
                                        menuOnBoardInput
                                    ),
                                    headerSlice = HeaderSliceModel(
                                        departure = segmentModel.departure.airportCode,
                                        arrival = segmentModel.arrival.airportCode,
                                        included = createMealLabel(
                                            specialMealsSummary,
                                            menuOnBoardInput,
                                            segmentModel.id,
                                            it.id,
                                        )
                                    )
                                )
                            }
                        UiState.SegmentsForPassenger(
                            passengerId = it.id,
                            segments = segments
                        )
                    }
                }
            }

        // Hands the replace helper the first passenger and a copy of it with selected set to true,
        // so that the first passenger is the one flagged as selected.
        val paxWithSelectedFist = passengers
            .toMutableList()
            .replace(passengers.first(), passengers.first().copy(selected = true))

        val freePrice = UiText.StringResource(
            R.string.label_free
        )

        val title = UiText.StringResource(
            R.string.label_special_meals
        )

        // The breakdown has a single section titled with the special-meals label, and its total is
        // the free label whatever is selected. Each available segment becomes one subsection.
        val priceBreakdown = PriceBreakDownUiModel(
            freePrice,
            sections = listOf(
                PriceBreakdownSection(
                    sectionId = "",
                    title = title,
                    subSections = getSegmentsForBreakdown(
                        ancillariesData,
                        segmentsForPassenger
                    )
                )
            )
        )

        // selectedSegmentId starts at the first segment of the first passenger. It is an empty
        // string when that passenger has no segments, for example when the menu-on-board model is
        // null.
        return UiState(
            passengersList = paxWithSelectedFist,
            segmentsForPassenger = segmentsForPassenger,
            selectionBreakdown = priceBreakdown,
            selectedSegmentId = segmentsForPassenger.firstOrNull()?.segments
                ?.firstOrNull()?.segmentId ?: ""
        )
    }

    /**
     * Builds the option list for one passenger on one segment. The standard menu always comes
     * first with an empty code, followed by one item per menu offered on that segment, each
     * flagged selected from the summary.
     */
    private fun getOptions(
        paxId: String,
        segId: String,
        selectedSpecialMeal: AncillariesSummaryModel.SummaryItemSpecialMealsAncillary?,
        specialMealsAncillary: AncillariesModel.AncillaryModel.MenuOnBoardModel?
    ): List<UiState.MenuOnBoardOptionItem> {

        // Menus come from the segment entry whose id matches segId. When no entry matches, or the
        // lookup yields null, the model-wide specialMeals list is used instead. With neither, the
        // list is empty and only the standard menu is offered.
        val availableMenus = specialMealsAncillary
            ?.segments
            ?.firstOrNull { it.id == segId }
            ?.specialMeals
            ?: specialMealsAncillary
                ?.specialMeals
            ?: emptyList()

        // The standard menu is selected when the passenger has no available special meal chosen for the segment
        val standardSelected = selectedSpecialMeal?.specialMeals?.none { info ->
            info.id == segId && info.passengers.any { passenger ->
                passenger.passengerId == paxId && availableMenus.any { menu ->
                    passenger.specialMealCode == menu.code
                }
            }
        } ?: true

        // Example: the summary lists passenger P1 on segment S1 with code X, but the menus for S1
        // are only A and B. standardSelected stays true, and since X matches no menu, no other
        // item is flagged either, so exactly one option shows as chosen.
        val standardMenu = UiState.MenuOnBoardOptionItem(
            code = "",
            selected = standardSelected,
            description = UiText.StringResource(
                R.string.label_standard_menu
            )
        )

        // Each menu's selection must match segment id, passenger id and menu code exactly. If P1
        // chose A on S1, the list reads standard=false, A=true, B=false. A null summary leaves
        // every special menu unselected.
        return mutableListOf(standardMenu).apply {
            availableMenus.forEach { menu ->
                val isSelected = selectedSpecialMeal?.specialMeals?.any { info ->
                    info.id == segId && info.passengers.any { passenger ->
                        passenger.passengerId == paxId && passenger.specialMealCode == menu.code
                    }
                } ?: false
                add(
                    UiState.MenuOnBoardOptionItem(
                        code = menu.code,
                        selected = isSelected,
                        description = menu.description.asUiText()
                    )
                )
            }
        }
    }

    /**
     * Maps the source's passengers to AncillaryPassengerUi and drops infants, so infants get no
     * meal tabs and are not counted in the breakdown.
     */
    private fun getPassengers(ancillariesData: AncillariesData): List<AncillaryPassengerUi> {
        val specialMeals = ancillariesData.ancillariesModel.menuOnBoardModel

        // The item amount is the number of model segments whose status reports available, and
        // every passenger gets the same value. It counts the model's segments list, not
        // availableSegments, and is 0 when the model is null.
        val segmentsCount = specialMeals
            ?.segments
            ?.count {
                it.status.isAvailable()
            } ?: 0

        // The three branches read ids and names from different fields per source: passengerId and
        // fullName() for booking, id and completeName for FromMMB, id and name for check-in. Icons
        // are mapped the same way in all three.
        return when (ancillariesData) {
            is AncillariesData.FromBooking -> {
                ancillariesData.orderModel.passengers
                    .filter { pax ->
                        pax.passengerType != PassengerType.INFANT
                    }
                    .map {
                        // Adults get the adult icon and children the children icon. Any other
                        // non-infant type falls back to the adult icon.
                        AncillaryPassengerUi(
                            id = it.passengerId,
                            name = it.personalInfo.fullName(),
                            passengerIcon = when (it.passengerType) {
                                PassengerType.ADULT -> {
                                    R.drawable.ic_pax_adult
                                }
                                PassengerType.CHILD -> {
                                    R.drawable.ic_pax_children
                                }
                                else -> R.drawable.ic_pax_adult
                            },
                            type = AncillaryPassengerUi.TravelType.SpecialMeals(
                                icon = R.drawable.ic_anc_restaurant,
                                itemAmount = segmentsCount
                            )
                        )
                    }
            }
            is AncillariesData.FromMMB -> {
                ancillariesData.importOrderModel.passengers
                    .filter { pax ->
                        pax.passengerType != PassengerType.INFANT
                    }
                    .map {
                        AncillaryPassengerUi(
                            id = it.id,
                            name = it.completeName,
                            passengerIcon = when (it.passengerType) {
                                PassengerType.ADULT -> {
                                    R.drawable.ic_pax_adult
                                }
                                PassengerType.CHILD -> {
                                    R.drawable.ic_pax_children
                                }
                                else -> R.drawable.ic_pax_adult
                            },
                            type = AncillaryPassengerUi.TravelType.SpecialMeals(
                                icon = R.drawable.ic_anc_restaurant,
                                itemAmount = segmentsCount
                            )
                        )
                    }
            }
            is AncillariesData.FromCheckIn -> {
                ancillariesData.checkInInfoModel.passengers
                    .filter { pax ->
                        pax.type != PassengerType.INFANT
                    }
                    .map {
                        AncillaryPassengerUi(
                            id = it.id,
                            name = it.name,
                            passengerIcon = when (it.type) {
                                PassengerType.ADULT -> {
                                    R.drawable.ic_pax_adult
                                }
                                PassengerType.CHILD -> {
                                    R.drawable.ic_pax_children
                                }
                                else -> R.drawable.ic_pax_adult
                            },
                            type = AncillaryPassengerUi.TravelType.SpecialMeals(
                                icon = R.drawable.ic_anc_restaurant,
                                itemAmount = segmentsCount
                            )
                        )
                    }
            }
        }
    }

    /**
     * Produces the header's included label for one passenger on one segment. It finds the summary
     * entry for segId, then the passenger's chosen code, then the menu with that code, and shows
     * that menu's description.
     */
    private fun createMealLabel(
        mealSummary: AncillariesSummaryModel.SummaryItemSpecialMealsAncillary?,
        options: AncillariesModel.AncillaryModel.MenuOnBoardModel?,
        segId: String,
        paxId: String
    ): HeaderSliceModel.Included.SpecialMeal {

        // The code is looked up in the model-wide specialMeals list, not in the segment's own list
        // that getOptions uses. If any step finds nothing, including a code absent from that list,
        // the label falls back to the standard menu text.
        val description = mealSummary?.specialMeals
            ?.firstOrNull { it.id == segId }
            ?.passengers
            ?.firstOrNull { it.passengerId == paxId }
            ?.let { mealForPassenger ->
                options?.specialMeals?.firstOrNull { it.code == mealForPassenger.specialMealCode }
            }
            ?.description
            ?.asUiText() ?: UiText.StringResource(R.string.label_standard_menu)

        return HeaderSliceModel.Included.SpecialMeal(description)
    }

    /**
     * Builds the same single-section breakdown that build creates, but from the segments list
     * passed in. Its counts therefore follow whatever options are marked selected in that list,
     * without rebuilding passengers or options.
     */
    fun buildSelectionBreakdown(
        ancillariesData: AncillariesData,
        segments: List<UiState.SegmentsForPassenger>
    ) =

        PriceBreakDownUiModel(
            total = UiText.StringResource(
                R.string.label_free
            ),
            sections = listOf(
                PriceBreakdownSection(
                    sectionId = "",
                    title = UiText.StringResource(
                        R.string.label_special_meals
                    ),
                    subSections = getSegmentsForBreakdown(
                        ancillariesData,
                        segments
                    )
                )
            )
        )

    /**
     * Creates one subsection per available segment of the source data and fills it from all
     * passengers' selections. Segment order and filtering match those in build.
     */
    private fun getSegmentsForBreakdown(
        ancillariesData: AncillariesData,
        segmentsForPassenger: List<UiState.SegmentsForPassenger>
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        val specialMealsInput = ancillariesData.ancillariesModel.menuOnBoardModel

        // Each entry pairs a segment id with the description of the first selected option for one
        // passenger on that segment, or null when none is selected. Two passengers on S1 and S2
        // give four pairs.
        val flatSegments = segmentsForPassenger
            .map { it.segments }
            .flatten()
            .map { segment ->
                segment.segmentId to segment.options
                    .find { option ->
                        option.selected
                    }?.description
            }

        // Subsections are built from the source segments, not from segmentsForPassenger. A segment
        // therefore still gets a subsection when no passenger entry covers it, and its items list
        // is then empty.
        return when (ancillariesData) {
            is AncillariesData.FromBooking -> {
                getAllSegments(ancillariesData.orderModel.order).filter { segment ->
                    specialMealsInput?.availableSegments?.firstOrNull {
                        it.id == segment.id
                    } != null
                }.map {
                    // The title reads "City (CODE) - City (CODE)" from city descriptions and
                    // codes. A null code gives empty parentheses, as in "A () - B (BBB)".
                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.DynamicString(
                            it.departure.city.description + " (" + (it.departure.code ?: "") + ")" + " - " +
                                    it.arrival.city.description + " (" + (it.arrival.code ?: "") + ")"
                        ),
                        itemsList = getItems(flatSegments, it.id)
                    )
                }
            }
            is AncillariesData.FromMMB -> {
                getAllSegments(ancillariesData.importOrderModel.order).filter { segment ->
                    specialMealsInput?.availableSegments?.firstOrNull {
                        it.id == segment.id
                    } != null
                }.map {
                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.DynamicString(
                            it.departure.city.description + " (" + (it.departure.code ?: "") + ")" + " - " +
                                    it.arrival.city.description + " (" + (it.arrival.code ?: "") + ")"
                        ),
                        itemsList = getItems(flatSegments, it.id)
                    )
                }
            }
            is AncillariesData.FromCheckIn -> {

                // Uses the same outward-then-return collection as build, so check-in subsections
                // appear in the same order as the tabs.
                val allSegments = mutableListOf<List<CheckInInfoModel.CheckInSegmentModel>>()

                if (ancillariesData.checkInInfoModel.outwardSegments.isNotEmpty()) {
                    allSegments.add(ancillariesData.checkInInfoModel.outwardSegments)
                }

                if (ancillariesData.checkInInfoModel.returnSegments.isNotEmpty()) {
                    allSegments.add(ancillariesData.checkInInfoModel.returnSegments)
                }

                allSegments.flatten().filter { segment ->
                    specialMealsInput?.availableSegments?.firstOrNull {
                        it.id == segment.id
                    } != null
                }.map {
                    // Check-in titles use airport descriptions instead of city descriptions, in
                    // the same "Name (CODE) - Name (CODE)" format.
                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.DynamicString(
                            it.departure.airport.description + " (" + it.departure.airportCode + ")" + " - " +
                                    it.arrival.airport.description + " (" + it.arrival.airportCode + ")"
                        ),
                        itemsList = getItems(flatSegments, it.id)
                    )
                }
            }
        }
    }

    /**
     * Counts how many passengers chose each option on one segment. The pairs for the segment are
     * grouped by description, and each group becomes an item whose quantity is the group size and
     * whose price is the included label.
     */
    private fun getItems(
        segmentsAndOptions: List<Pair<String, UiText?>>,
        id: String
    ) = segmentsAndOptions
        .filter {
            // Example: S1 with pairs (S1, Standard), (S1, A), (S1, Standard) gives two items,
            // quantity "2" for Standard and "1" for A, in order of first appearance. A null
            // description is shown through a fallback UiText.
            it.first == id
        }
        .groupBy { pair ->
            pair.second
        }
        .map { entry ->
            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                quantity = entry.value.size.toString().asUiText(),
                itemConcept = entry.key ?: "".asUiText(),
                price = UiText.StringResource(
                    R.string.label_included
                )
            )
        }
}
