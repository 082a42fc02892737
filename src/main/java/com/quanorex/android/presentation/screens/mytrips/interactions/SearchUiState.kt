/*
 * Holds the search screen's state as one immutable value: flags, an optional screen model and
 * user, and the surname and locator validation results.
 */
package com.quanorex.android.presentation.screens.mytrips.interactions

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.model.searchmytrips.SearchTripScreenModel
import com.quanorex.android.domain.common.entities.user.User

/**
 * Defaults give an idle, logged-out state with both validations passing, so changes are made by
 * copying the current value.
 */
data class SearchUiState(
    val loading: Boolean = false,
    val hasLoggedOn: Boolean = false,
    val hasAnyPendingNotification: Boolean = false,
    val isFromPayment: Boolean = false,
    val searchTripScreenModel: SearchTripScreenModel? = null,
    val instagramShareConfig: Boolean = false,
    val userInfo: User? = null,
    val surnameValidation: Validation = Validation.SuccessFullValidation,
    val locatorValidation: Validation = Validation.SuccessFullValidation,
)
