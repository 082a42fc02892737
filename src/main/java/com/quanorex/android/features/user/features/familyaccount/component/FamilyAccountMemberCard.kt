/*
 * Lays out one family member as a flat white card with a thin grey border and small rounded
 * corners. Inside are a name row, the frequent flyer number in grey, and an AviosContributed row
 * comparing the member's avios with the family's.
 */
package com.quanorex.android.features.user.features.familyaccount.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Card for one member of a family account: name, frequent flyer number and the member's avios
 * out of the family total. The head member's name carries the user icon.
 */
@Composable
fun FamilyAccountMemberCard(
    modifier: Modifier = Modifier,
    uiModel: FamilyMemberUiModel,
) {
    // Elevation is set to dimenNone, so the card casts no shadow and only the dimenMinimum border
    // outlines it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimenSmall),
        colors = CardDefaults.cardColors(
            containerColor = ibColorWhite,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = dimenNone),
        border = BorderStroke(
            width = dimenMinimum,
            color = ibColorGrey200,
        )
    ) {
        // The three rows are spaced by spacingSmall inside a spacingRegular inset.
        Column(
            modifier = Modifier.padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingSmall),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // For a member who is not the head, the name starts at the row's start with no
                // gap.
                if (uiModel.headMember) {
                    // contentDescription is null, so screen readers skip the icon and read only
                    // the name.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_user_logged),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = spacingSmall)
                            .size(dimenSemiRegular)
                    )
                }
                // completeName and frequentFlyerNumber are UiText values, resolved to strings
                // during composition by asComposableString.
                Text(
                    text = uiModel.completeName.asComposableString(),
                    style = labelSmallBoldMid,
                )
            }
            Text(
                text = uiModel.frequentFlyerNumber.asComposableString(),
                style = bodySmall.copy(
                    color = ibColorGrey700
                ),
            )
            // amount is passed as the personal avios and familyAvios as the total; the preview
            // sample passes 1000 and 3352.
            AviosContributed(
                modifier = Modifier.fillMaxWidth(),
                personalAvios = uiModel.amount,
                familyAvios = uiModel.familyAvios,
            )
        }
    }
}
