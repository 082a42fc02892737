/*
 * Groups the four rows of the flight preferences screen: preferred airport and special needs
 * navigate to a section, while seat and diet use picker fields.
 */
package com.quanorex.user.flight_preferences.logic.viewModels

import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

data class FligthPreferencesViewModel (
        val navigateToSectionPreferredAirportViewModel: NavigateToSectionViewModel,
        val navigateToSectionSeatPreferenceViewModel: PickerFieldViewModel,
        val navigateToSectionSpecialDietViewModel: PickerFieldViewModel,
        val navigateToSectionSpecialNeedsViewModel: NavigateToSectionViewModel
)
