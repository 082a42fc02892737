/*
 * Declares the navigation events this screen can emit; only going back exists.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

sealed interface PersonalDetailsNavigation {
    data object NavigateBack : PersonalDetailsNavigation
}
