/*
 * Wraps a fixed callback and invitation so each call sends OnInvitationItemClicked for that
 * invitation.
 */
package com.quanorex.android.features.user.features.familyaccount

import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel

private class InvitationItemClick(
    private val onAction: (FamilyAccountAction) -> Unit,
    private val model: FamilyAccountModel.InvitationModel
) : () -> Unit {
    override fun invoke() {
        onAction(FamilyAccountAction.OnInvitationItemClicked(model))
    }
}
