/*
 * Immutable snapshot of the passenger-information screen: submit text, price access, passenger
 * rows, the form fields shown, on-hold texts and loyalty-point texts. currentFormType tells
 * whether formFields belong to a passenger form or to the contact-information form.
 */
package com.quanorex.booking.passengers.logic.viewModels

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel

class PassengersInfoViewModel(
    val submitButton: String,
    val totalPriceViewModel: PriceBreakdownAccessViewModel,
    val passengerList: List<PassengerItemViewModel>,
    val formFields: List<FieldViewModel<*>>,
    val currentFormType: FormType,
    val onHoldOptionText: String?,
    val onHoldBottomControlsViewModel: BottomControlsViewModel?,
    val avios: String,
    val tierPoints: String
) {
    enum class FormType {
        PASSENGER,
        CONTACT_INFO
    }
}
