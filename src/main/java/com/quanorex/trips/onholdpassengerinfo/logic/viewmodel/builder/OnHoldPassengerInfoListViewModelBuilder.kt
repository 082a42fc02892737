/*
 * Turns each passenger of the retrieved order into a toggleable card whose body is a list of text
 * fields. getFieldViewModels receives the passenger and the whole order item list, and it adds
 * type, frequent flyer and, on a match, special needs rows.
 */
package com.quanorex.trips.onholdpassengerinfo.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialNeedOrderItem
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class OnHoldPassengerInfoListViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils) {

    /**
     * Card ids are list positions, so the first passenger gets 0 and the second gets 1. The ids
     * are unique within one call but are not tied to passengerId.
     */
    fun build(tripsState: TripsState): List<ToggleableCardViewModel<List<FieldViewModel<*>>>> = tripsState.retrieveOrderResponse!!.passengers.mapIndexed { idx, pax ->
        ToggleableCardViewModel(
                id = idx.toString(),
                type = ToggleableCardViewModel.CardType.PassengerInfo,
                title = StringUtils.capitalizedAllWords(pax.getFullName()),
                innerViewModel = getFieldViewModels(
                        pax = pax,
                        orderItems = tripsState.retrieveOrderResponse!!.order.orderItems
                )
        )
    }

    private fun getFieldViewModels(pax: RetrievePassenger, orderItems: List<OrderItem>): List<FieldViewModel<*>> {
        val items = mutableListOf<FieldViewModel<*>>()
        // A passenger whose passengerType is null throws here, and the whole build fails.
        TextFieldViewModelBuilder("type")
                .setHint(localizationUtils.get(R.string.label_passenger_type))
                .setValue(paxTypeToText(pax.passengerType!!))
                .build()
                .let { items.add(it) }
        // This row is always added. A present record shows company and number joined with no
        // separator, so AB and 123 give AB123. A missing record shows the No label.
        pax.frequentFlyerInfo.let {
            TextFieldViewModelBuilder("ffInfo")
                    .setHint(localizationUtils.get(R.string.title_frequent_flyer))
                    .setValue(if (it != null) it.company + it.number else localizationUtils.get(R.string.button_no))
                    .build().let { items.add(it) }
        }

        // Every order item is scanned for a SpecialNeedOrderItem with this passengerId. The row is
        // added only on a match, so there is never a No value.
        orderItems.any { it is SpecialNeedOrderItem && it.passengerId == pax.passengerId }.run {
            if (this) TextFieldViewModelBuilder("specialNeeds")
                    .setHint(localizationUtils.get(R.string.label_special_needs))
                    .setValue(localizationUtils.get(R.string.button_yes))
                    .build()
                    .let { items.add(it) }
        }
        return items
    }

    /**
     * Any type other than the three known ones is shown as its raw value.
     */
    private fun paxTypeToText(passengerType: String) = when (passengerType) {
        "INFANT" -> localizationUtils.get(R.string.label_passenger_infant)
        "ADULT" -> localizationUtils.get(R.string.label_passenger_adult)
        "CHILD" -> localizationUtils.get(R.string.label_passenger_child)
        else -> passengerType
    }

}
