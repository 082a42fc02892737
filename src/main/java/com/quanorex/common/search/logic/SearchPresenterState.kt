/*
 * Mutable search state; every field has a default, so SearchPresenterState() gives an idle, empty,
 * blank form.
 */
package com.quanorex.common.search.logic

import com.quanorex.common.search.logic.viewmodel.UserBookingViewModel

/**
 * Fields are var, so equals and hashCode follow their current values.
 */
data class SearchPresenterState(
    var isLoading: Boolean = false,
    var userBookings: List<UserBookingViewModel> = listOf(),
    var surname: String = "",
    var locator: String = "",
    var dirtyForm: Boolean = false,
    var isSharing: Boolean = false,
    var confirmOnHold: Boolean = false
)
