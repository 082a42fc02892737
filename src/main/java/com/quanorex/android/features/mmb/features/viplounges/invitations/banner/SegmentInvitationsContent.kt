/*
 * Renders a list of lounge-invitation entries inside one padded Column, with one entry per
 * VipLoungesInvitations item. Each entry is a route row (origin, a dot, destination) followed by a
 * line showing the remaining invitation count. The preview wraps the composable in the app theme
 * and passes two sample entries, so it shows the spacing between entries at several font scales.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Two entries are needed here because only non-first rows get extra top padding.
 */
@FontScalePreviews
@Composable
private fun SegmentInvitationsContentPreview() {
    IberiaTheme {
        SegmentInvitationsContent(
            vipLoungesInvitations = listOf(
                VipLoungesInvitations(
                    origin = UiText.DynamicString("Barcelona"),
                    destination = UiText.DynamicString("Madrid"),
                    remainingInvitations = UiText.DynamicString("3")
                ),
                VipLoungesInvitations(
                    origin = UiText.DynamicString("Barcelona"),
                    destination = UiText.DynamicString("Madrid"),
                    remainingInvitations = UiText.DynamicString("3")
                )
            )
        )
    }
}

/**
 * An empty list gives an empty Column that still has spacingRegular padding, and entries are drawn
 * in list order.
 */
@Composable
internal fun SegmentInvitationsContent(
    vipLoungesInvitations: List<VipLoungesInvitations>
) {
    Column(
        modifier = Modifier
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda parameter shadows the function parameter, so inside the loop
        // vipLoungesInvitations means the current item, not the whole list.
        vipLoungesInvitations.forEachIndexed { index, vipLoungesInvitations ->
            Row(
                modifier = Modifier.then(
                    if (index != 0) {
                        Modifier.padding(top = spacingRegular)
                    } else {
                        Modifier
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = vipLoungesInvitations.origin.asComposableString(),
                    style = headlineMedium
                )

                // A red middle dot with spacingMedium padding on each side separates origin from
                // destination.
                Text(
                    modifier = Modifier
                        .padding(horizontal = spacingMedium),
                    text = "·",
                    color = ibColorPrimaryRed500
                )

                Text(
                    text = vipLoungesInvitations.destination.asComposableString(),
                    style = headlineMedium
                )
            }

            // This Text is a direct child of the Column, not of the Row, so the count sits on its
            // own line below the route.
            Text(
                modifier = Modifier
                    .padding(top = spacingMedium),
                text = vipLoungesInvitations.remainingInvitations.asComposableString(),
                style = bodySmallMedium
            )
        }
    }
}
