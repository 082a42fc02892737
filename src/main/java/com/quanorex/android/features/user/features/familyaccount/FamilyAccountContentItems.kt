/*
 * Builds the pieces of the family account lists: a received invitation block, section headers,
 * rows for pending invitations and cards for members. The interactive pieces forward taps as
 * FamilyAccountAction values to one onAction callback. The preview functions render
 * FamilyAccountContent with fixed states: the default state, an admin with one pending invitation,
 * and an admin with an invitation and one member.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CallToActionUiModel
import com.quanorex.android.common.core_ui.components.button.CustomCallToAction
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import com.quanorex.android.features.user.features.familyaccount.component.FamilyAccountMemberCard
import com.quanorex.android.features.user.features.familyaccount.component.FamilyMemberUiModel
import com.quanorex.android.features.user.features.familyaccount.component.InvitationReceivedBlock
import java.time.LocalDate

/**
 * Rows and headers of the family account lists, and the sample states its previews draw.
 */
@Composable
internal fun ReceivedInvitationItem(
    invitation: InvitationReceivedModel,
    onAction: (FamilyAccountAction) -> Unit
) {
    // The analytics action is sent before the accept action; reject sends no analytics.
    InvitationReceivedBlock(
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .padding(bottom = spacingRegular),
        invitationFrom = invitation.fullName.asUiText(),
        onAccept = remember(onAction, invitation) {
            {
                // The handlers are remembered per onAction and invitation, so recomposing with the
                // same two values reuses them, while a new invitation or callback builds new ones.
                onAction(FamilyAccountAction.OnSendAnalytics(FamilyAccountAnalytics.AnalyticsEvent.OnAcceptInvitation))
                onAction(FamilyAccountAction.OnAcceptInvitationClicked(invitation))
            }
        },
        onReject = remember(onAction, invitation) {
            { onAction(FamilyAccountAction.OnRejectInvitationClicked(invitation)) }
        }
    )
}

/**
 * Header above the pending invitations: full width, regular padding on every side, small grey body
 * type.
 */
@Composable
internal fun SectionHeader() {
    Text(
        text = stringResource(R.string.label_pending_guests),
        modifier = Modifier.fillMaxWidth().padding(spacingRegular),
        style = bodySmall.copy(color = ibColorGrey700)
    )
}

/**
 * Row for one sent invitation: a user icon, the club number label followed by the invitation's
 * frequent flyer number, and a trailing arrow. For number 12346 the label is the club number
 * string followed by " 12346". A tap sends OnInvitationItemClicked with this invitation.
 */
@Composable
internal fun InvitationItem(
    invitation: FamilyAccountModel.InvitationModel,
    onAction: (FamilyAccountAction) -> Unit
) {
    // The leading space separates the label from the number once the parts are concatenated.
    CustomCallToAction(
        uiModel = CallToActionUiModel(
            leadingIcon = R.drawable.ic_user_not_logged,
            label = UiText.UiTextConcatenation(
                listOf(
                    UiText.StringResource(R.string.label_number_ibclub),
                    UiText.DynamicString(" " + invitation.frequentFlyerNumber)
                )
            ),
            labelStyle = bodySmallMedium.copy(color = ibColorGrey800),
            trailingIcon = R.drawable.ic_arrow_right
        ),
        onClick = remember(onAction, invitation) { { onAction(FamilyAccountAction.OnInvitationItemClicked(invitation)) } }
    )
}

/**
 * Modifier order is fillMaxWidth, then the caller's modifier, then the bottom padding. The bottom
 * gap therefore sits inside the caller's modifier, so a background or border it adds also covers
 * the gap.
 */
@Composable
internal fun MembersHeader(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.label_family_account_members),
        modifier = Modifier.fillMaxWidth().then(modifier).padding(bottom = spacingRegular),
        style = bodySmall.copy(color = ibColorGrey700)
    )
}

/**
 * Uses the same modifier order as MembersHeader: the caller's modifier sits between full width and
 * the bottom gap.
 */
@Composable
internal fun MemberItem(member: FamilyMemberUiModel, modifier: Modifier = Modifier) {
    // Only a bottom gap, so cards stack with space between them.
    FamilyAccountMemberCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(bottom = spacingMedium),
        uiModel = member
    )
}

// Dates are computed from today, so the sample invitation never reads as expired.
private fun previewInvitation(frequentFlyerNumber: String) = FamilyAccountModel.InvitationModel(
    emailAddress = "",
    expirationDate = LocalDate.now().plusMonths(1),
    invitationIdentifier = "",
    invitationSentDate = LocalDate.now().minusMonths(1),
    name = "",
    surname = "",
    frequentFlyerNumber = frequentFlyerNumber
)

/**
 * The State built with no arguments, as the screen shows it before any data is set.
 */
@Composable
internal fun previewEmptyStateContent() {
    FamilyAccountContent(uiState = FamilyAccountViewModel.State()) {}
}

/**
 * An admin with one pending invitation and three invitations left; the trailing empty lambda drops
 * every action.
 */
@Composable
internal fun previewInvitationOnlyContent() {
    FamilyAccountContent(
        uiState = FamilyAccountViewModel.State(
            familyAccountState = FamilyAccountViewModel.State.FamilyAccountState.ADMIN,
            invitations = listOf(previewInvitation("123455678")),
            invitationLeft = 3
        )
    ) {}
}

/**
 * Adds one non-head member with a long name, to check wrapping, who has 1000 of the family's 3352
 * avios; two invitations are left.
 */
@Composable
internal fun previewInvitationAndMembersContent() {
    FamilyAccountContent(
        uiState = FamilyAccountViewModel.State(
            familyAccountState = FamilyAccountViewModel.State.FamilyAccountState.ADMIN,
            invitations = listOf(previewInvitation("12346")),
            members = listOf(
                FamilyMemberUiModel(
                    completeName = "Nombre sumamente extenso para ver como".asUiText(),
                    frequentFlyerNumber = UiText.StringConcatenationResource(
                        R.string.label_number_ibclub,
                        UiText.StringConcatenationResource.ConcatenationType.End(" 12345234")
                    ),
                    amount = 1000,
                    familyAvios = 3352,
                    headMember = false
                )
            ),
            invitationLeft = 2
        )
    ) {}
}
