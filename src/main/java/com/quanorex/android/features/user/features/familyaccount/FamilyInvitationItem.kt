/*
 * Renders one pending invitation as a tappable row in a lazy list, from a list of invitations and
 * an action callback. Each call reads the invitation at the given index and shows a label made of
 * a string resource, a space and that invitation's frequent flyer number. Tapping the row passes
 * that invitation back to onAction.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CallToActionUiModel
import com.quanorex.android.common.core_ui.components.button.CustomCallToAction
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel

class FamilyInvitationItem(
    private val items: List<FamilyAccountModel.InvitationModel>,
    private val onAction: (FamilyAccountModel.InvitationModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index is outside items, so the list's item count must match items.size.
        val invitation = items[index]

        CustomCallToAction(
            modifier = Modifier,
            uiModel = CallToActionUiModel(
                leadingIcon = R.drawable.ic_user_not_logged,
                label = UiText.UiTextConcatenation(
                    listOf(
                        UiText.StringResource(R.string.label_number_ibclub),
                        UiText.DynamicString(" " + invitation.frequentFlyerNumber),
                    ),
                ),
                labelStyle = bodySmallMedium.copy(color = ibColorGrey800),
                trailingIcon = R.drawable.ic_arrow_right,
            ),
            onClick = remember(onAction, invitation) { { onAction(invitation) } },
        )
    }
}
