/*
 * Defines the closed set of navigation events from account settings, so an exhaustive when over
 * this sealed interface must handle every destination.
 */
package com.quanorex.android.features.user.features.accountsettings

import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel
import com.quanorex.android.domain.common.entities.user.User

sealed interface AccountSettingNavigation {

    data object NavigateBack : AccountSettingNavigation

    /**
     * Unlike the data object cases, this event carries the User along with it.
     */
    data class NavigateToSecurityLogin(val user: User) : AccountSettingNavigation

    /**
     * Holds a prepared screen model rather than the raw User.
     */
    data class NavigateToCommunicationPreferences(
        val screenModel: CommunicationPreferencesScreenModel
    ) : AccountSettingNavigation

    data object NavigateToAccountInfo : AccountSettingNavigation

    data object NavigateToDeleteUser : AccountSettingNavigation
}
