/*
 * Draws one family member card for a lazy-list index, inset on both sides by regular spacing and
 * separated from the next card by medium spacing.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.features.user.features.familyaccount.component.FamilyAccountMemberCard
import com.quanorex.android.features.user.features.familyaccount.component.FamilyMemberUiModel

class FamilyMemberItemPadded(private val items: List<FamilyMemberUiModel>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Both paddings add up around the card: regular spacing on the left and right, then medium
        // spacing below. Index must lie within items or the lookup throws.
        FamilyAccountMemberCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingMedium),
            uiModel = items[index],
        )
    }
}
