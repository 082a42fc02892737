/*
 * Navigation events the accept-invitation screen can emit; currently only going back.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

sealed interface AcceptInvitationNavigation {
    data object NavigateBack : AcceptInvitationNavigation
}
