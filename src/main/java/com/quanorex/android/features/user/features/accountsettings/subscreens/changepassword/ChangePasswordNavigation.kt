/*
 * Lists the navigation events the change-password screen can emit; back navigation is the only
 * one.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

sealed interface ChangePasswordNavigation {
    data object NavigateBack : ChangePasswordNavigation
}
