/*
 * Renders one lazy-list row for a received family-account invitation, taken from the item at the
 * given index of a shared list. The row shows the sender's full name, with regular horizontal and
 * bottom padding. Accept and reject send their actions through the single supplied callback.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import com.quanorex.android.features.user.features.familyaccount.component.InvitationReceivedBlock

private class InvitationItemContent(
    private val items: List<Any>,
    private val onAction: (FamilyAccountAction) -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // Callers must pass only indices that point to InvitationReceivedModel elements, or the
        // cast throws ClassCastException.
        val model = items[index] as InvitationReceivedModel
        InvitationReceivedBlock(
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingRegular),
            invitationFrom = model.fullName.asUiText(),
            onAccept = remember(onAction, model) {
                {
                    // The analytics event is sent before the accept action, so it is recorded even
                    // if handling the accept changes the list. Both lambdas are remembered on
                    // onAction and model.
                    onAction(
                        FamilyAccountAction.OnSendAnalytics(
                            FamilyAccountAnalytics.AnalyticsEvent.OnAcceptInvitation
                        )
                    )
                    onAction(FamilyAccountAction.OnAcceptInvitationClicked(model))
                }
            },
            onReject = remember(onAction, model) {
                {
                    // Reject sends no analytics event, only the reject action.
                    onAction(FamilyAccountAction.OnRejectInvitationClicked(model))
                }
            }
        )
    }
}
