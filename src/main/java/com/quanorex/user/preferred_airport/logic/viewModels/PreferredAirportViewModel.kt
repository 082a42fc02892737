/*
 * Immutable holder for the preferred-airport screen's single section-navigation entry.
 */
package com.quanorex.user.preferred_airport.logic.viewModels

import com.quanorex.common.viewModels.NavigateToSectionViewModel

data class PreferredAirportViewModel(
    val navigateToSectionPreferredAirportViewModel: NavigateToSectionViewModel,
)
