/*
 * Groups the new-request form's field models with its title and button text.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Flight number, ticket number, both airport pickers and the departure date are var, so those
 * field models can be replaced on an existing instance. The names, email and labels stay fixed
 * once built.
 */
data class NewAviosNotAnnotatedViewModel(val firstName: TextFieldViewModel,
                                         val familyName : TextFieldViewModel,
                                         var flightNumber: TextFieldViewModel,
                                         var ticketNumber: TextFieldViewModel,
                                         var departureAirportLocation: PickerFieldViewModel,
                                         var arrivalAirportLocation: PickerFieldViewModel,
                                         var departureDate: DateFieldViewModel,
                                         val email: TextFieldViewModel,
                                         val labelTitle: String,
                                         val labelButton: String)
