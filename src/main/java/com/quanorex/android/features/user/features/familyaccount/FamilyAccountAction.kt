/*
 * Lists every event the family account screen can raise; because the interface is sealed, the
 * compiler can check that a `when` over it covers every case. Events without context are singleton
 * data objects, while the rest carry an invitation, an analytics event or a link.
 */
package com.quanorex.android.features.user.features.familyaccount

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel

sealed interface FamilyAccountAction {
    data object OnResumeScreen : FamilyAccountAction
    /**
     * Takes no invitation, unlike OnCancelInvitationClicked below.
     */
    data object CancelInvitation : FamilyAccountAction

    data object OnCreateFamilyAccountClicked : FamilyAccountAction
    data object OnBackClicked : FamilyAccountAction
    data object OnSendInvitationClicked : FamilyAccountAction
    data object OnShowOnboardingClicked : FamilyAccountAction
    data object OnBoardingFinish: FamilyAccountAction
    /**
     * These three take a FamilyAccountModel.InvitationModel, a different type from the
     * InvitationReceivedModel that accept and reject take, so the two groups cannot be mixed up.
     */
    data class OnResendInvitationClicked(val invitation: FamilyAccountModel.InvitationModel) : FamilyAccountAction
    data class OnCancelInvitationClicked(val invitation: FamilyAccountModel.InvitationModel) : FamilyAccountAction
    data class OnInvitationItemClicked(val invitation: FamilyAccountModel.InvitationModel) : FamilyAccountAction
    data class OnAcceptInvitationClicked(val invitation: InvitationReceivedModel) : FamilyAccountAction
    data class OnRejectInvitationClicked(val invitation: InvitationReceivedModel) : FamilyAccountAction
    data class OnSendAnalytics(val analytics: FamilyAccountAnalytics.AnalyticsEvent) : FamilyAccountAction
    /**
     * The link arrives as a UiText, not a plain String.
     */
    data class OnOpenExternalLinkClicked(val url: UiText) : FamilyAccountAction
}
