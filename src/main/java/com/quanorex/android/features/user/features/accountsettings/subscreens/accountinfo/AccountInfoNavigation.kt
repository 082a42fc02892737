/*
 * Navigation events for this screen, which has only a back navigation.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

sealed interface AccountInfoNavigation {
    data object NavigateBack : AccountInfoNavigation
}
