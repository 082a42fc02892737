/*
 * Lists the navigation events this screen can emit: going back, or opening password change for a
 * given user.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

import com.quanorex.android.domain.common.entities.user.User

public sealed interface SecurityAndLoginNavigation {
    public data object NavigateBack : SecurityAndLoginNavigation

    public data class NavigateToPasswordChange(val user: User) : SecurityAndLoginNavigation
}
