/*
 * Turns per-passenger baggage or special-equipment data into the state for one ancillary screen: a
 * passenger selector, the baggage choices per slice for the selected passenger, a price footer and
 * a price breakdown. The map method drives everything. It first builds the passenger list and
 * decides the selection. It then builds slices only for the selected passenger. Footer and
 * breakdown are built from all passengers' baggage. The isSpecial flag runs through every helper
 * and switches titles and fallback icons between regular baggage and special equipment.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.useCases.ancillary.baggage.CanAddBaggageItemUseCase
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageScreenInfo
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageSliceUi
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import com.quanorex.android.features.ancillaries.screen.baggage.model.BaggageItem

/**
 * Holds no state of its own; the injected use case is asked once per baggage item to decide
 * whether another unit of that type can be added.
 */
internal class AncillaryBaggagePassengerMapper(
    private val canAddBaggageItemUseCase: CanAddBaggageItemUseCase,
) {
    /**
     * Without selectedPassengerId the first passenger is selected. If an id is given but matches
     * no passenger, nothing is selected and slices comes back empty, while the footer and
     * breakdown are still filled.
     */
    fun map(
        ancillaryBaggage: List<AncillaryBaggage>,
        selectedPassengerId: String? = null,
        isBooking: Boolean,
        currency: Currency?,
        isSpecial: Boolean,
        ancillariesData: AncillariesData,
    ): AncillaryBaggageScreenInfo {
        // The index is kept only so that the first passenger can be selected by default.
        val passengersUi = ancillaryBaggage.mapIndexed { index, baggage ->
            val id = baggage.passenger.id
            val name = "${baggage.passenger.name} ${baggage.passenger.surname}"
            // The when has no else branch, so every PassengerType gets an icon.
            val drawable = when (baggage.passenger.type) {
                PassengerType.ADULT -> R.drawable.ic_pax_adult
                PassengerType.CHILD -> R.drawable.ic_childs
                PassengerType.INFANT -> R.drawable.ic_passenger_red
            }
            // The per-passenger summary (icons and counted units per direction) is built from
            // every slice of this passenger, not only the selected one.
            val travelType = getBaggageTravelType(baggage, isSpecial)

            // With an id, selection is an exact id match; without one, index 0 wins.
            val selected = selectedPassengerId?.let { id == it } ?: (index == 0)
            AncillaryPassengerUi(
                id = id,
                name = name,
                passengerIcon = drawable,
                type = travelType,
                selected = selected,
            )
        }
        // If several entries share the selected id, only the first is used to build slices.
        val selectedPassenger = passengersUi.firstOrNull { it.selected }
        val selectedAncillaryBaggage =
            ancillaryBaggage.firstOrNull { it.passenger.id == selectedPassenger?.id }
        // A null selected baggage entry makes orEmpty return an empty slice list.
        val slicesUi = selectedAncillaryBaggage?.slices?.map { slice ->
            val includedItem =
                HeaderSliceModel.Included.Baggage(slice.slice.itemIncludes, isBooking)
            val headerUi =
                HeaderSliceModel(slice.slice.departureCode, slice.slice.arrivalCode, includedItem)
            // Each baggage type offered on the slice becomes one selectable row, in the order the
            // slice lists them.
            val baggageItems = slice.baggageTypes.map { baggage ->
                val itemDrawable = getBaggageIconForType(baggage.type, isSpecial)
                // The shown unit price is the first price range's price; a type with no price
                // ranges shows 0.0 formatted in the currency.
                val price =
                    CurrencyUtils.getAsString(baggage.priceRanges.firstOrNull()?.price ?: 0.0, currency)
                // The use case gets the full list of all passengers so it can decide per selected
                // passenger, slice and type.
                val canAddBaggageItem = canAddBaggageItemUseCase.execute(
                    CanAddBaggageItemUseCase.Input(
                        ancillaryBaggage = ancillaryBaggage,
                        passengerId = selectedAncillaryBaggage.passenger.id,
                        sliceId = slice.id,
                        baggageType = baggage.type,
                    )
                )
                BaggageItem(
                    subtype = baggage.type,
                    icon = itemDrawable,
                    description = baggage.description,
                    price = price,
                    amount = baggage.amount,
                    canAdd = canAddBaggageItem
                )
            }
            AncillaryBaggageSliceUi(
                id = slice.id,
                header = headerUi,
                baggageItems = baggageItems,
            )
        }.orEmpty()
        // The total covers every passenger, slice and type, so the footer reflects the whole
        // order, not just the selected passenger.
        val total = getTotalBaggage(ancillaryBaggage)
        val helpPriceTitle = UiText.DynamicString(CurrencyUtils.getAsString(total, currency))
        val priceBreakdown =
            getBaggageBreakdown(ancillariesData, ancillaryBaggage, helpPriceTitle, isSpecial, currency)
        // The first argument is true when the total is zero or less, e.g. when no baggage has a
        // priceTotal above 0.0.
        val priceFooter = PriceFooterModel(total <= 0.0, helpPriceTitle)
        return AncillaryBaggageScreenInfo(
            passengers = passengersUi,
            slices = slicesUi,
            price = priceFooter,
            baggageBreakdown = priceBreakdown
        )
    }

    /**
     * Wraps the per-slice subsections in a single section whose title is baggages or special
     * equipment, with the footer's formatted total as the breakdown total.
     */
    private fun getBaggageBreakdown(
        ancillaryData: AncillariesData,
        ancillaryBaggage: List<AncillaryBaggage>,
        price: UiText.DynamicString,
        isSpecial: Boolean,
        currency: Currency?,
    ): PriceBreakDownUiModel {
        return PriceBreakDownUiModel(
            total = price,
            sections = listOf(
                PriceBreakdownSection(
                    title = UiText.StringResource(if (!isSpecial) R.string.title_baggages else R.string.label_special_equipment),
                    subSections = getBaggageSubSections(
                        ancillaryData,
                        ancillaryBaggage,
                        currency,
                        isSpecial
                    )
                )
            )
        )
    }

    /**
     * For example, "Lisbon", "Rome", "LIS", "FCO" gives "Lisbon (LIS) · Rome (FCO)".
     */
    private fun getSliceTitle(
        departureDescription: String,
        arrivalDescription: String,
        departureCode: String,
        arrivalCode: String,
    ): String = "$departureDescription ($departureCode) · $arrivalDescription ($arrivalCode)"

    /**
     * Function that groups each subSection by departure and arrival code respective to the order slices
     */
    private fun getBaggageSubSections(
        ancillariesData: AncillariesData,
        ancillaryBaggage: List<AncillaryBaggage>,
        currency: Currency?,
        isSpecial: Boolean,
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        // The when has no else branch, so as an expression it compiles only while these three
        // branches cover every AncillariesData type. Each branch keeps the order of that source's
        // own slices or segments.
        return when (ancillariesData) {
            is AncillariesData.FromBooking -> {
                val slices = ancillariesData.orderModel.order.slices
                // mapNotNull drops slices for which no passenger requested anything, so they get
                // no subsection.
                slices.mapNotNull { slice ->
                    val sliceTitle = getSliceTitle(
                        slice.departureCity,
                        slice.arrivalCity,
                        slice.departureAirportCode,
                        slice.arrivalAirportCode,
                    )
                    // A baggage slice belongs to this order slice only when the ids are equal.
                    getSubSectionModel(
                        ancillaryBaggage = ancillaryBaggage,
                        sliceTitle = sliceTitle,
                        isMatchingSlice = { sliceFromList ->
                            sliceFromList.id == slice.id
                        },
                        currency = currency,
                        isSpecial = isSpecial
                    )
                }
            }
            is AncillariesData.FromMMB -> {
                // Same as the booking branch, but the slices come from the imported order.
                val slices = ancillariesData.importOrderModel.order.slices
                slices.mapNotNull { slice ->
                    val sliceTitle = getSliceTitle(
                        slice.departureCity,
                        slice.arrivalCity,
                        slice.departureAirportCode,
                        slice.arrivalAirportCode,
                    )

                    getSubSectionModel(
                        ancillaryBaggage = ancillaryBaggage,
                        sliceTitle = sliceTitle,
                        isMatchingSlice = { sliceFromList ->
                            sliceFromList.id == slice.id
                        },
                        currency = currency,
                        isSpecial = isSpecial
                    )
                }
            }
            is AncillariesData.FromCheckIn -> {
                // Check-in data uses segments, and the title uses airport descriptions instead of
                // city names.
                val slices = ancillariesData.checkInInfoModel.allSegments
                slices.mapNotNull { slice ->
                    val sliceTitle = getSliceTitle(
                        slice.departure.airport.description,
                        slice.arrival.airport.description,
                        slice.departure.airportCode,
                        slice.arrival.airportCode,
                    )
                    // Unlike the other branches, matching compares only the final element of each
                    // id, not the whole id.
                    getSubSectionModel(
                        ancillaryBaggage = ancillaryBaggage,
                        sliceTitle = sliceTitle,
                        isMatchingSlice = { sliceFromList ->
                            slice.id.last() == sliceFromList.id.last()
                        },
                        currency = currency,
                        isSpecial = isSpecial
                    )
                }
            }
        }
    }

    /**
     * Collapses all passengers' baggage on one slice into one row per baggage type and returns
     * null when no type has a requested amount.
     */
    private fun getSubSectionModel(
        ancillaryBaggage: List<AncillaryBaggage>,
        sliceTitle: String,
        isMatchingSlice: (AncillaryBaggage.BaggageSlice) -> Boolean,
        currency: Currency?,
        isSpecial: Boolean,
    ): PriceBreakdownSection.PriceBreakdownSubSectionModel? {
        // For example, if two passengers on the matching slice request BAGGAGE_23 with amounts 1
        // and 2 and priceTotal 30 and 60, the result is one row with quantity "3" and price 90.
        val subItems: List<PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem> =
            ancillaryBaggage
                .flatMap { it.slices }
                .filter { isMatchingSlice(it) }
                .flatMap { it.baggageTypes }
                .groupBy { it.type } //map by type to group all baggage from different users
                .filterValues { baggageList -> baggageList.any { it.amount != 0 } } //filter out baggage types non requested
                .map { (_, baggageList) ->
                    val quantity = baggageList.sumOf { it.amount }.toString().asUiText()
                    // The row title uses the description of the first entry of the group, which is
                    // assumed to be shared by the whole type. Regular baggage puts it after the
                    // baggages-of label; special equipment shows it alone.
                    val title = baggageList.firstOrNull()?.description.let { description ->
                        if (!isSpecial) {
                            UiText.StringConcatenationResource(
                                R.string.label_baggages_of,
                                UiText.StringConcatenationResource.ConcatenationType.End(" $description")
                            )
                        } else {
                            UiText.DynamicString(" $description")
                        }
                    }
                    // The row price is the sum of the stored priceTotal values, not unit price
                    // times quantity.
                    val price = CurrencyUtils.getAsString(baggageList.sumOf { it.priceTotal }, currency!!)
                    PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                        quantity,
                        title,
                        price = price.asUiText(),
                    )
                }
        // Returning null lets the caller's mapNotNull skip this slice entirely.
        return if (subItems.isEmpty()) {
            null
        } else {
            PriceBreakdownSection.PriceBreakdownSubSectionModel(
                subSectionTitle = sliceTitle.asUiText(),
                itemsList = subItems
            )
        }
    }

    /**
     * Adds up priceTotal over every passenger, slice and baggage type; an empty list gives 0.0.
     */
    private fun getTotalBaggage(ancillaryBaggages: List<AncillaryBaggage>) =
        ancillaryBaggages.sumOf { ancBaggage ->
            ancBaggage.slices.sumOf { slice ->
                slice.baggageTypes.sumOf { item ->
                    item.priceTotal
                }
            }
        }

    /**
     * Picks one icon to stand for a slice's selection. Two or more types with amount above zero
     * give the mixed icon (or the special icon). Exactly one gives that type's icon. None, or a
     * null slice, falls back to UNKNOWN.
     */
    private fun getBaggageDrawable(slice: AncillaryBaggage.BaggageSlice?, isSpecial: Boolean): Int {
        val baggageTypes = slice?.baggageTypes.orEmpty()
        val selectedBaggages = baggageTypes.filter { it.amount > 0 }
        if (baggageTypes.size > 1 && selectedBaggages.size > 1) {
            return if (isSpecial) {
                R.drawable.ic_baggage_special
            } else {
                R.drawable.ic_baggage_mixed
            }
        }
        // When nothing is selected, the UNKNOWN type leads to the default icon for the mode.
        val type = selectedBaggages.firstOrNull()?.type ?: BaggageType.UNKNOWN
        return getBaggageIconForType(type, isSpecial)
    }

    /**
     * The when covers every BaggageType, so a new type will not compile until it is given an icon
     * here.
     */
    private fun getBaggageIconForType(type: BaggageType, isSpecial: Boolean): Int =
        when (type) {
            BaggageType.BAGGAGE_15 -> R.drawable.ic_baggage_15
            BaggageType.BAGGAGE_23 -> R.drawable.ic_baggage_23
            BaggageType.BAGGAGE_32 -> R.drawable.ic_baggage_32
            BaggageType.GOLF_EQUIPMENT -> R.drawable.ic_baggage_golf
            BaggageType.SCUBA_DIVING -> R.drawable.ic_baggage_sea_sport
            BaggageType.SURFBOARD -> R.drawable.ic_baggage_surf
            BaggageType.BICYCLE -> R.drawable.ic_baggage_bicycle
            BaggageType.FISHING_EQUIPMENT -> R.drawable.ic_baggage_fishing
            BaggageType.SKI_SNOW -> R.drawable.ic_baggage_ski
            // UNKNOWN is the fallback used by getBaggageDrawable; it shows the special-equipment
            // icon in special mode and the 23 kg icon otherwise.
            BaggageType.UNKNOWN -> if (isSpecial) {
                R.drawable.ic_baggage_special
            } else {
                R.drawable.ic_baggage_23
            }
        }

    /**
     * Builds a passenger's per-direction summary from the first and last slice only. Any slices in
     * between count toward neither direction.
     */
    private fun getBaggageTravelType(
        item: AncillaryBaggage,
        isSpecial: Boolean,
    ): AncillaryPassengerUi.TravelType {
        // Only exactly one slice counts as one-way. Zero slices also take the round-trip branch,
        // where both icons fall back to UNKNOWN and both totals are 0.
        return if (item.slices.size == 1) { //ONE WAY
            val outSectionDrawable = getBaggageDrawable(item.slices.firstOrNull(), isSpecial)
            val outSectionTotal =
                item.slices.firstOrNull()?.baggageTypes.orEmpty().sumOf { it.amount }
            AncillaryPassengerUi.TravelType.BaggageOneWay(outSectionDrawable, outSectionTotal)
        } else {
            // The outbound icon and the outbound total both come from the first slice.
            val outSectionDrawable = getBaggageDrawable(item.slices.firstOrNull(), isSpecial)
            // The inbound icon and the inbound total both come from the last slice.
            val inSectionDrawable = getBaggageDrawable(item.slices.lastOrNull(), isSpecial)
            val outSectionTotal =
                item.slices.firstOrNull()?.baggageTypes.orEmpty().sumOf { it.amount }
            val inSectionTotal =
                item.slices.lastOrNull()?.baggageTypes.orEmpty().sumOf { it.amount }
            AncillaryPassengerUi.TravelType.BaggageRoundTrip(
                outSectionDrawable,
                inSectionDrawable,
                outSectionTotal,
                inSectionTotal
            )
        }
    }
}
