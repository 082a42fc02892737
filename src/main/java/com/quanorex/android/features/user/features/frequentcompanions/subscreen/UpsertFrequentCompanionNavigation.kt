/*
 * Defines the two exits from the companion add/edit screen: plain back, or back with a refresh and
 * a snackbar action type.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

sealed interface UpsertFrequentCompanionNavigation {
    data class NavigateBackAndRefresh(
        val showSnackbar: FrequentCompanionActionType
    ) : UpsertFrequentCompanionNavigation
    data object NavigateBack : UpsertFrequentCompanionNavigation
}
