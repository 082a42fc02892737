/*
 * Turns a fare family's conditions into row view models: only conditions whose extended info is
 * enabled become rows, each carrying its code, name, an icon picked by code, its message and a
 * name color. The public build is the entry point; the private helpers shape a single condition.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.quanorex.android.R
import com.quanorex.booking.upselling.logic.viewModels.FareConditionViewModel
import com.quanorex.core.services.avm.responses.entities.availability.Condition
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import javax.inject.Inject

class FareConditionViewModelBuilder @Inject constructor() {

    fun build(fareFamilyCondition: FareFamilyCondition): List<FareConditionViewModel> {
        // A null condition list yields an empty list rather than null, and mapNotNull drops
        // disabled conditions, so three conditions with one disabled give two rows.
        return fareFamilyCondition.conditions?.mapNotNull { condition ->
            if (condition.extendedInfo.isEnabled) build(condition)
            else null
        } ?: emptyList()
    }

    private fun build(condition: Condition): FareConditionViewModel {
        return FareConditionViewModel(
                condition.code,
                condition.name,
                getIconFor(condition),
                condition.extendedInfo.message.orEmpty(),
                getNameColor(condition))
    }

    @ColorRes
    private fun getNameColor(condition: Condition) =
            when (condition.extendedInfo.isEnabled) {
                true -> R.color.iberia_black
                else -> R.color.iberia_warm_gray2
            }

    /**
     * Matching is exact and case-sensitive on the code; any code not listed gets the generic info
     * icon.
     */
    @DrawableRes
    private fun getIconFor(condition: Condition) =
            when (condition.code) {
                "TARJEMBANTIC" -> R.drawable.ic_boarding_card
                "ASIENTOXL" -> R.drawable.ic_summary_seat_xl
                "ASIENTO" -> R.drawable.ic_seat
                "EQBODEGA" -> R.drawable.ic_baggage_23
                "ASIENTODELANTERO" -> R.drawable.ic_front_seat
                "REEMBOLSO" -> R.drawable.ic_refund
                "EMBARQUE" -> R.drawable.ic_boarding_priority
                "CAMBIO" -> R.drawable.ic_change_dates
                "COMIDA" -> R.drawable.ic_summary_food
                "EQMANO" -> R.drawable.ic_cabin_baggage
                else -> R.drawable.ic_info
            }

}
