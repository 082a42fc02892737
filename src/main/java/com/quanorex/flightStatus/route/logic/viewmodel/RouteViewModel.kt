/*
 * Holds the four picker fields and the search button that the route search screen shows, as one
 * immutable value.
 */
package com.quanorex.flightStatus.route.logic.viewmodel

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

data class RouteViewModel(
    val departure: PickerFieldViewModel,
    val arrival: PickerFieldViewModel,
    val company: PickerFieldViewModel,
    val date: PickerFieldViewModel,
    val searchButton: ButtonFieldViewModel
)
