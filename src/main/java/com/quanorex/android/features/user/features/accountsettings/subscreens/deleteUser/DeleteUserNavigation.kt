/*
 * The set of navigation targets for the delete-user flow is closed. Continue carries a reason
 * string, and GoToCommunicationPreferences carries the screen model to open.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel

sealed interface DeleteUserNavigation {
    data object GoBack : DeleteUserNavigation

    data object GoHome : DeleteUserNavigation

    data object GoToPersonalData : DeleteUserNavigation

    data object GoToContactData : DeleteUserNavigation

    data class Continue(val reason: String) : DeleteUserNavigation

    data class GoToCommunicationPreferences(
        val screenModel: CommunicationPreferencesScreenModel
    ) : DeleteUserNavigation
}
