/*
 * Converts a fare family's conditions into row view models for FareConditionItemView. The public
 * build filters the conditions and passes each kept one to the private build. The private build
 * fills the text fields and asks getIconFor and getNameColor for resource ids. The builder holds
 * no state.
 */
package com.quanorex.common.fare.builders

import com.quanorex.android.R
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.common.fare.FareConditionViewModel
import com.quanorex.core.services.avm.responses.entities.availability.Condition
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import javax.inject.Inject

class FareConditionViewModelBuilder @Inject constructor() {

    /**
     * Returns only conditions whose extendedInfo is enabled, in their input order. A null
     * conditions list gives an empty list.
     */
    fun build(fareFamilyCondition: FareFamilyCondition) : List<FareConditionViewModel> {
        val conditions = fareFamilyCondition.conditions
        if(conditions != null) {
            val list = mutableListOf<FareConditionViewModel>()
            conditions.forEach {
                val item =
                    if(it.extendedInfo.isEnabled) build(it) else null
                item?.let { model ->
                    list.add(model)
                }
            }
            return list
        } else
            return emptyList()
    }

    /**
     * A null extendedInfo message becomes an empty string, which the item view hides.
     */
    private fun build(condition: Condition) : FareConditionViewModel {
        return FareConditionViewModel(
            condition.code,
            condition.name,
            getIconFor(condition),
            condition.extendedInfo.message ?: "",
            getNameColor(condition)
        )
    }

    private fun getNameColor(condition: Condition): Int {
        // Returns a color resource id, not a color value; the item view resolves it.
        return if(condition.extendedInfo.isEnabled) R.color.iberia_black else R.color.iberia_warm_gray2
    }

    /**
     * Matches the raw code string against each condition's value. Several codes share an icon; for
     * example, SEAT, SEAT_24 and PREFERRED_SEAT all give ic_seat. Any code not listed here gets
     * ic_info.
     */
    private fun getIconFor(condition: Condition) = when (condition.code) {
        FareFamilyConditionModel.Condition.HAND_BAGGAGE.value -> R.drawable.ic_cabin_baggage
        FareFamilyConditionModel.Condition.BAGGAGE.value -> R.drawable.ic_baggage_23
        FareFamilyConditionModel.Condition.CHANGE.value -> R.drawable.ic_change_dates
        FareFamilyConditionModel.Condition.REFUND.value -> R.drawable.ic_refund
        FareFamilyConditionModel.Condition.SEAT.value -> R.drawable.ic_seat
        FareFamilyConditionModel.Condition.SEAT_24.value -> R.drawable.ic_seat
        FareFamilyConditionModel.Condition.SEAT_XL.value -> R.drawable.ic_summary_seat_xl
        FareFamilyConditionModel.Condition.MEAL.value -> R.drawable.ic_summary_food
        FareFamilyConditionModel.Condition.BOARDING_CARD.value -> R.drawable.ic_boarding_card
        FareFamilyConditionModel.Condition.BOARDING_PRIORITY.value -> R.drawable.ic_boarding_priority
        FareFamilyConditionModel.Condition.FRONT_SEAT.value -> R.drawable.ic_front_seat
        FareFamilyConditionModel.Condition.FAST_TRACK.value -> R.drawable.ic_fast_track
        FareFamilyConditionModel.Condition.CHECK_IN_DESK.value -> R.drawable.ic_check_in_desk
        FareFamilyConditionModel.Condition.AIRPORT.value -> R.drawable.ic_bring_flight
        FareFamilyConditionModel.Condition.FAST_LANE.value -> R.drawable.ic_fast_track
        FareFamilyConditionModel.Condition.AVIOS.value -> R.drawable.ic_avios
        FareFamilyConditionModel.Condition.VIP.value -> R.drawable.ic_sala_vip
        FareFamilyConditionModel.Condition.PREFERRED_SEAT.value -> R.drawable.ic_seat
        FareFamilyConditionModel.Condition.PRIOR_BAGGAGE.value -> R.drawable.ic_baggage_tracking_access
        FareFamilyConditionModel.Condition.AVIOS_PLUS.value -> R.drawable.ic_avios
        else -> R.drawable.ic_info
    }


}
