/*
 * Turns each view model event into a navigation action, passing the screen model of
 * GoToCommunicationPreferences on through the onNavigation callback.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

internal fun handleDeleteUserEvent(event: DeleteUserViewModel.Event, onNavigation: (DeleteUserNavigation) -> Unit) {
    when (event) {
        is DeleteUserViewModel.Event.GoToCommunicationPreferences -> onNavigation(
            DeleteUserNavigation.GoToCommunicationPreferences(event.screenModel)
        )
    }
}
