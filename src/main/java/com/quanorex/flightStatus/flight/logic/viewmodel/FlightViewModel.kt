/*
 * Groups the airline picker, flight number input, date picker and search button models that
 * FlightFragment.update pushes into its views.
 */
package com.quanorex.flightStatus.flight.logic.viewmodel

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class FlightViewModel(
    val company: PickerFieldViewModel,
    val flightNumber: TextFieldViewModel,
    val date: PickerFieldViewModel,
    val searchButton: ButtonFieldViewModel
)
