/*
 * Turns a list of domain priority-boarding entries, one per passenger, into the model for the
 * priority-boarding screen. map builds the passenger rows first, and that step settles which
 * passenger is selected. It then builds slice rows only for that passenger, reading all
 * passengers' entries to work out the "all passengers" flag. The footer total sums the selected
 * slices of every passenger, not just the selected one. The currency is passed straight to
 * CurrencyUtils for every price string.
 */
package com.quanorex.android.features.ancillaries.screen.priority.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding
import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding.PrioritySlice.PrioritySliceStatus
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import com.quanorex.android.features.ancillaries.screen.priority.model.AncillaryPriorityBoardingScreenInfo

internal class AncillaryPriorityBoardingMapper {

    fun map(
        ancillaryPriorityBoarding: List<AncillaryPriorityBoarding>,
        selectedPassengerId: String? = null,
        currency: Currency?
    ): AncillaryPriorityBoardingScreenInfo {
        // With a null id the first passenger is selected. A non-null id that matches nobody leaves
        // no passenger selected.
        val passengers = getAncillaryPassengerUis(ancillaryPriorityBoarding, selectedPassengerId)
        // This shadows the parameter with the resolved id, so a null argument becomes the first
        // passenger's id. It is null on an empty list or an unmatched id, and then the slices
        // below fall back to an empty list.
        val selectedPassengerId = passengers.find { it.selected }?.id
        val slices = ancillaryPriorityBoarding.find { it.passenger.id == selectedPassengerId }?.slices?.map {
            // The "check for all passengers" control is offered only for an AVAILABLE slice when
            // there are at least two passengers and the first passenger is the one being viewed.
            AncillaryPriorityBoardingScreenInfo.AncillaryPriorityBoardingSliceUi(
                it.id,
                HeaderSliceModel(it.departureCode, it.arrivalCode, HeaderSliceModel.Included.PriorityBoarding(when (it.status) {
                    // A slice that can still be bought shows the "not added" header state.
                    PrioritySliceStatus.AVAILABLE -> HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.NO_ADD
                    PrioritySliceStatus.NOT_AVAILABLE -> HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.NO_AVAILABLE
                    // An already purchased slice shows as added.
                    PrioritySliceStatus.PURCHASED -> HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.ADD
                })),
                when (it.status) {
                    // The label resource gets a space and the formatted price appended. A null
                    // price leaves just the trailing space.
                    PrioritySliceStatus.AVAILABLE, PrioritySliceStatus.PURCHASED -> UiText.StringConcatenationResource(
                        R.string.label_add_it_for_just,
                        UiText.StringConcatenationResource.ConcatenationType.End(
                            " ${
                                it.price?.let { price ->
                                    CurrencyUtils.getAsString(price, currency)
                                } ?: ""
                            }"
                        )
                    )

                    PrioritySliceStatus.NOT_AVAILABLE -> UiText.StringResource(R.string.label_not_available)
                },
                enabled = when (it.status) {
                    // Only slices still for sale can be toggled, so purchased and unavailable
                    // slices render disabled.
                    PrioritySliceStatus.AVAILABLE -> true
                    PrioritySliceStatus.NOT_AVAILABLE, PrioritySliceStatus.PURCHASED -> false
                },
                checked = it.selected,
                checkedForAllPassengers = ancillaryPriorityBoarding.flatMap { it.slices }.filter { sliceAncillary ->
                    sliceAncillary.id == it.id
                }.all {
                    // This collects every passenger's slice with the same id and requires all of
                    // them to be selected. For example, if ID1 is selected for passenger A but not
                    // for B, the result is false. The current slice is always in the list, so it
                    // is never vacuously true.
                    it.selected
                },
                showCheckedForAllPassengers = it.status == PrioritySliceStatus.AVAILABLE && passengers.size > 1 && passengers.firstOrNull()?.id == selectedPassengerId
            )
        } ?: listOf()
        // The footer shows the total and the accept label only. The footer's enabled flag is left
        // to PriceFooterModel's own handling.
        return AncillaryPriorityBoardingScreenInfo(
            passengers = passengers,
            slices = slices,
            price = PriceFooterModel(
                price = UiText.DynamicString("${CurrencyUtils.getAsString(getTotalPrice(ancillaryPriorityBoarding), currency)}"),
                text = UiText.StringResource(R.string.button_accept)
            )
        )
    }

    private fun getTotalPrice(ancillaryPriorityBoarding: List<AncillaryPriorityBoarding>): Double {
        // Each entry's getTotalPriceSelected is summed across all passengers, so an empty list
        // gives 0.0.
        return ancillaryPriorityBoarding.sumOf { it.getTotalPriceSelected() }
    }

    private fun getAncillaryPassengerUis(
        ancillaryPriorityBoarding: List<AncillaryPriorityBoarding>,
        selectedPassengerId: String?
    ): List<AncillaryPassengerUi> {
        // The index is used only to choose the default selection in the last argument.
        return ancillaryPriorityBoarding.mapIndexed { index, ancillary ->
            AncillaryPassengerUi(
                id = ancillary.passenger.id,
                name = "${ancillary.passenger.name} ${ancillary.passenger.surname}",
                passengerIcon = when (ancillary.passenger.type) {
                    // Every PassengerType is mapped, so adding a new type makes this when fail to
                    // compile until it gets an icon.
                    PassengerType.ADULT -> R.drawable.ic_pax_adult
                    PassengerType.CHILD -> R.drawable.ic_childs
                    PassengerType.INFANT -> R.drawable.ic_passenger_red
                },
                type = AncillaryPassengerUi.TravelType.PriorityBoarding(
                    itemAmount = ancillary.getSelectedSlices()
                ),
                selected = selectedPassengerId?.let { ancillary.passenger.id == selectedPassengerId } ?: (index == 0)
            )
        }
    }
}
