/*
 * Holds the booking search screen state: surname and locator inputs, the submit button, a loading
 * flag and an optional list of bookings.
 */
package com.quanorex.common.search.logic.viewmodel

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class SearchViewModel(
    val title: String,
    val placeholder: FieldViewModel<Int>,
    val showLoading: Boolean,
    val bookingList: List<UserBookingViewModel>?,
    val surname: TextFieldViewModel,
    val locator: TextFieldViewModel,
    val submitButton: ButtonFieldViewModel
)
