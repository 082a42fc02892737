package com.quanorex.android.features.user.features.travelpreferences

/**
 * One-off navigation requests emitted by the travel preferences screen.
 */
sealed interface TravelPreferencesNavigation {
    /**
     * Navigation event to navigate back.
     */
    data object NavigateBack : TravelPreferencesNavigation
}
