/*
 * Groups the four UI pieces of the frequent flyer form: passenger header, number text field,
 * company picker and submit button.
 */
package com.quanorex.checkin.frequentFlyer.logic.viewModels

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class FrequentFlyerViewModel (
        val passengerName: PassengerNameViewModel,
        val number: TextFieldViewModel,
        val company: PickerFieldViewModel,
        val submitButton: ButtonFieldViewModel
)
