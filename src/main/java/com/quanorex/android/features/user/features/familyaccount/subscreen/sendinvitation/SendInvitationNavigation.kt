/*
 * Screen-level navigation requests: return to the beginning of the flow, or go back.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

sealed interface SendInvitationNavigation {
    data object NavigateToBeginning : SendInvitationNavigation
    data object NavigateBack : SendInvitationNavigation
}
