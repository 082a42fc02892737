/*
 * Lists the navigation events this screen can emit, currently only going back.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

sealed interface CommunicationPreferencesNavigation {
    data object NavigateBack : CommunicationPreferencesNavigation

}
