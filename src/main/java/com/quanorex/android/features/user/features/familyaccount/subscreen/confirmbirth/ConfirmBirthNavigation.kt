/*
 * Lists the three destinations the confirm-birth screen can navigate to: back, personal data, or
 * sending an invitation.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

sealed interface ConfirmBirthNavigation {
    data object NavigateBack : ConfirmBirthNavigation
    data object NavigateToPersonalData : ConfirmBirthNavigation
    data object NavigateToSendInvitation : ConfirmBirthNavigation
}
