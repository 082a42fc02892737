/*
 * Renders one lazy-list row for a frequent-flyer invitation, built from the item at the given
 * index of a shared list. The item is cast to an invitation model. The row is a call-to-action
 * with a user icon, a trailing arrow, and a label made of a string resource followed by the
 * frequent-flyer number. A click hands an invitation-clicked action back through the supplied
 * callback.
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

private class FrequentFlyerItemContent(
    private val items: List<Any>,
    private val onAction: (FamilyAccountAction) -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // The list holds mixed element types, so callers must pass only indices that point to
        // InvitationModel items. Any other element throws ClassCastException, and an index past
        // the end throws IndexOutOfBoundsException.
        val model = items[index] as FamilyAccountModel.InvitationModel
        // The label joins the resource text and " " plus the number, so a number 12345 shows as
        // the resource text followed by " 12345". The click lambda is remembered on onAction and
        // model, so recomposition keeps the same instance until either one changes.
        CustomCallToAction(
            modifier = Modifier,
            uiModel = CallToActionUiModel(
                leadingIcon = R.drawable.ic_user_not_logged,
                label = UiText.UiTextConcatenation(
                    listOf(
                        UiText.StringResource(R.string.label_number_ibclub),
                        UiText.DynamicString(" " + model.frequentFlyerNumber)
                    )
                ),
                labelStyle = bodySmallMedium.copy(color = ibColorGrey800),
                trailingIcon = R.drawable.ic_arrow_right,
            ),
            onClick = remember(onAction, model) { { onAction(FamilyAccountAction.OnInvitationItemClicked(model)) } }
        )
    }
}
