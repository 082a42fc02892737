/*
 * Draws a full-width white card with a centred title and, under it, one bordered row that the user
 * can tap. The row holds a lounge icon, a dashed vertical separator and the per-segment invitation
 * content. All data comes in through the parameters, and a tap anywhere on the row is passed up
 * through onClick. A themed preview renders the banner with two sample segments.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The caller's modifier is applied only to the outer Column. Sizing or padding passed in therefore
 * wraps the title and the row together, while the row keeps its own width, border and click
 * handling.
 */
@Composable
fun VipLoungesInvitationsBanner(
    modifier: Modifier = Modifier,
    vipLoungesInvitations: List<VipLoungesInvitations>,
    onClick: () -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(ibColorWhite)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = spacingSmall),
            text = stringResource(id = R.string.title_invitation_vip_room),
            style = headlineBig,
        )
        // IntrinsicSize.Max sets the row's height to the largest intrinsic height among its
        // children before layout. This gives the icon column, the separator and the segment
        // content one shared height to align against.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .border(BorderStroke(dimenMinimum, ibColorGrey200))
                .clickable {
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and the title text carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_sala_vip),
                    contentDescription = null
                )
            }
            VerticalDashLineSeparator(
                modifier = Modifier
                    .padding(vertical = spacingSemiRegular),
                color = ibColorGrey500
            )
            // The list is passed through unchanged. An empty list still draws the title, icon and
            // separator, because this composable never hides itself.
            SegmentInvitationsContent(vipLoungesInvitations = vipLoungesInvitations)
        }
    }
}

/**
 * The preview wraps the banner in the app theme with two identical Paris–London entries and a
 * no-op click, so the layout can be checked under several font scales.
 */
@FontScalePreviews
@Composable
private fun VipLoungesInvitationsBannerPreview() {
    IberiaTheme {
        VipLoungesInvitationsBanner(
            modifier = Modifier,
            vipLoungesInvitations = listOf(
                VipLoungesInvitations(
                    origin = UiText.DynamicString("Paris"),
                    destination = UiText.DynamicString("London"),
                    remainingInvitations = UiText.DynamicString("")
                ),
                VipLoungesInvitations(
                    origin = UiText.DynamicString("Paris"),
                    destination = UiText.DynamicString("London"),
                    remainingInvitations = UiText.DynamicString("")
                )
            ),
            onClick = {}
        )
    }
}
