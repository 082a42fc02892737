/*
 * Draws one family member card for the item at a lazy-list index, full width with medium spacing
 * below each card.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.features.user.features.familyaccount.component.FamilyAccountMemberCard
import com.quanorex.android.features.user.features.familyaccount.component.FamilyMemberUiModel

class FamilyMemberItemCompact(private val items: List<FamilyMemberUiModel>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Same card as the padded variant but with no horizontal inset; items[index] throws when
        // index is outside the list.
        FamilyAccountMemberCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingMedium),
            uiModel = items[index],
        )
    }
}
