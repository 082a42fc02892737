/*
 * Closed set of navigation events for the family account screens; only accepting an invitation
 * carries data, the screen model that destination needs.
 */
package com.quanorex.android.features.user.features.familyaccount

import com.android.core.navigation.model.user.familyaccount.AcceptInvitationScreenModel

sealed interface FamilyAccountNavigation {
    data object NavigateBack : FamilyAccountNavigation
    data object NavigateHome : FamilyAccountNavigation
    data object NavigateToSendInvitation : FamilyAccountNavigation
    data object NavigateToConfirmBirthDate : FamilyAccountNavigation
    data class NavigateToAcceptInvitation(val screenModel: AcceptInvitationScreenModel) :
        FamilyAccountNavigation
}
