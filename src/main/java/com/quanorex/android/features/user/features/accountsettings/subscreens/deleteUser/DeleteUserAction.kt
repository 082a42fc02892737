/*
 * Sealed actions of the delete-user screen; one click action exists.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

sealed interface DeleteUserAction {
    data object OnCommunicationPreferencesClicked : DeleteUserAction
}
