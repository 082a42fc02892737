/*
 * Renders the family account screen from a ViewModel state snapshot and picks one of several
 * layouts from `uiState.familyAccountState`. The non-empty layouts are lazy lists built from the
 * state's `members`, `invitations` and `invitationsReceived` lists plus the `invitationLeft`
 * count. Every user tap is passed back as a `FamilyAccountAction` through the single `onAction`
 * callback, so the composable holds no state of its own beyond remembered click lambdas. Three
 * previews at the end wrap shared preview content functions in `IberiaTheme`.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.components.text.LinkableTextWithIcon
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.familyaccount.component.SendInvitationBlock

/**
 * Stateless screen body: it reads only `uiState` and forwards events to `onAction`, so recomposing
 * with a new state object is the only way its output changes.
 */
@Suppress("LongMethod")
@Composable
internal fun FamilyAccountContent(
    modifier: Modifier = Modifier,
    uiState: FamilyAccountViewModel.State,
    onAction: (FamilyAccountAction) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // `NONE` emits nothing, so the outer `Column` stays empty; each other enum value builds
        // its own child, and only one branch is ever shown.
        when (uiState.familyAccountState) {
            FamilyAccountViewModel.State.FamilyAccountState.NONE -> Unit
            FamilyAccountViewModel.State.FamilyAccountState.NO_ACCOUNT -> {
                // The empty state has a blank title and one link; its click lambda is remembered
                // against `onAction`, so the same instance is reused until a different callback is
                // passed in.
                EmptyStateContent(
                    model = EmptyStateModel(
                        img = R.drawable.img_user_person_with_carry_walking,
                        title = UiText.Empty,
                        description = UiText.StringResource(resId = R.string.label_create_family_account),
                        clickableLabel = EmptyStateModel.ClickableLabel(
                            label = UiText.StringResource(
                                resId = R.string.label_onboarding_link
                            ),
                            onClick = remember(onAction) {
                                {
                                    onAction(FamilyAccountAction.OnShowOnboardingClicked)
                                }
                            }
                        )
                    ),
                    modifier = Modifier.padding(horizontal = spacingRegular)
                )
            }

            // Item order in this list is: optional info block, optional "more invitations" text,
            // one row per received invitation, then either the user's own invitations with a send
            // block or a single learn-more link.
            FamilyAccountViewModel.State.FamilyAccountState.NO_ACCOUNT_WITH_INVITATIONS -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = spacingRegular)
                ) {
                    // `!= true` also admits a null user, so the info block is hidden only when a
                    // user is present and `isKid()` returns true.
                    if (uiState.user?.isKid() != true) {
                        item {
                            HorizontalInfoBlock(
                                message = UiText.StringResource(
                                    if (uiState.invitations.isNotEmpty()) {
                                        R.string.label_information_account_activation
                                    } else {
                                        R.string.label_information_reject_invitation
                                    }
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = spacingRegular)
                                    .padding(bottom = spacingRegular)
                            )
                        }
                    }
                    // This item is always added, but it only draws text when the user has sent no
                    // invitations and has received more than one. For example, 2 received shows
                    // the text, 1 received leaves the item empty.
                    item {
                        if (uiState.invitations.isEmpty() && uiState.invitationsReceived.size > 1) {
                            Text(
                                text = stringResource(id = R.string.label_have_more_invitation),
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = spacingRegular)
                                    .padding(bottom = spacingRegular),
                                style = bodySmall.copy(color = ibColorGrey700)
                            )
                        }
                    }
                    // Each received invitation gets its own row, which is handed `onAction` to
                    // report its own taps.
                    items(uiState.invitationsReceived) { invitation ->
                        ReceivedInvitationItem(
                            invitation,
                            onAction
                        )
                    }
                    // A non-empty `invitations` list decides between the sent-invitation section
                    // and the learn-more link, and this is the same test that chose the info block
                    // message above.
                    if (uiState.invitations.isNotEmpty()) {
                        item {
                            SectionHeader()
                        }
                        items(uiState.invitations) { invitation ->
                            InvitationItem(
                                invitation,
                                onAction
                            )
                        }
                        // Copying to a local lets the null and positive check apply to exactly the
                        // value passed to `SendInvitationBlock`. A value of null or 0 hides the
                        // block, while 2 shows it with a count of 2.
                        val invitationLeft = uiState.invitationLeft
                        if (invitationLeft != null && invitationLeft > 0) {
                            item {
                                SendInvitationBlock(
                                    modifier = Modifier.padding(spacingRegular),
                                    onClickSendInvitation = remember(onAction) {
                                        {
                                            // The analytics action is dispatched before the click
                                            // action, and both go through the same callback in
                                            // that order.
                                            onAction(FamilyAccountAction.OnSendAnalytics(FamilyAccountAnalytics.AnalyticsEvent.OnSendInvitationClicked))
                                            onAction(FamilyAccountAction.OnSendInvitationClicked)
                                        }
                                    },
                                    invitationLeft = invitationLeft
                                )
                            }
                        }
                    } else {
                        item {
                            LinkableTextWithIcon(
                                text = UiText.StringResource(resId = R.string.label_learn_more_link),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = spacingRegular),
                                onClick = remember(onAction) {
                                    {
                                        // The URL is passed as an unresolved string resource
                                        // wrapper, so turning it into text is left to whoever
                                        // handles the action.
                                        onAction(
                                            FamilyAccountAction.OnOpenExternalLinkClicked(
                                                UiText.StringResource(resId = R.string.url_learn_more_link)
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // Members see a read-only list: a header followed by one row per member, with no
            // invitation rows or send block. Here the padding is applied to the list itself on all
            // sides, so the visible area is inset rather than the content.
            FamilyAccountViewModel.State.FamilyAccountState.MEMBER -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(spacingRegular)
                ) {
                    item {
                        MembersHeader()
                    }
                    items(uiState.members) { member ->
                        MemberItem(member)
                    }
                }
            }

            // Admins use vertical `contentPadding`, so the top and bottom space scrolls with the
            // items. Horizontal spacing is added to each item separately.
            FamilyAccountViewModel.State.FamilyAccountState.ADMIN -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = spacingRegular)
                ) {

                    // The members header is added only when at least one member exists, so an
                    // admin with no members starts directly with the invitation section.
                    if (uiState.members.isNotEmpty()) {
                        item {
                            MembersHeader(Modifier.padding(horizontal = spacingRegular))
                        }
                        items(uiState.members) { member ->
                            MemberItem(member, Modifier.padding(horizontal = spacingRegular))
                        }
                    }
                    if (uiState.invitations.isNotEmpty()) {
                        item {
                            // The activation notice appears only when invitations are pending and
                            // no members exist yet. The "pending guests" label below it is shown
                            // whenever this item is present.
                            if (uiState.members.isEmpty()) {
                                HorizontalInfoBlock(
                                    message = UiText.StringResource(R.string.label_account_activation),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = spacingRegular)
                                )
                            }
                            Text(
                                text = stringResource(id = R.string.label_pending_guests),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(spacingRegular),
                                style = bodySmall.copy(color = ibColorGrey700)
                            )
                        }
                        items(uiState.invitations) { invitation ->
                            InvitationItem(
                                invitation,
                                onAction
                            )
                        }
                    }
                    // This check does not depend on the member or invitation lists, so an admin
                    // with both lists empty and an `invitationLeft` above zero still sees the send
                    // block.
                    val invitationLeft = uiState.invitationLeft
                    if (invitationLeft != null && invitationLeft > 0) {
                        item {
                            SendInvitationBlock(
                                modifier = Modifier.padding(spacingRegular),
                                onClickSendInvitation = remember(onAction) {
                                    {
                                        onAction(FamilyAccountAction.OnSendAnalytics(FamilyAccountAnalytics.AnalyticsEvent.OnSendInvitationClicked))
                                        onAction(FamilyAccountAction.OnSendInvitationClicked)
                                    }
                                },
                                invitationLeft = invitationLeft
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each preview only applies `IberiaTheme` around a shared content function, so the sample state
 * lives in those functions and not here.
 */
@FontScalePreviews
@Composable
private fun PreviewEmptyState() {
    IberiaTheme {
        previewEmptyStateContent()
    }
}

@FontScalePreviews
@Composable
private fun PreviewInvitationOnly() {
    IberiaTheme {
        previewInvitationOnlyContent()
    }
}

@FontScalePreviews
@Composable
private fun PreviewInvitationAndMembers() {
    IberiaTheme {
        previewInvitationAndMembersContent()
    }
}
