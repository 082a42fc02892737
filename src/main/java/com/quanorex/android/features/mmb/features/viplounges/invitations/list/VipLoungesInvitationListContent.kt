/*
 * Shows a scrollable list of VIP lounge invitations grouped by flight segment, followed by a
 * terms-and-conditions block. VipLoungesInvitationListContent holds no state of its own: it draws
 * everything from segmentInvitation and passes user clicks upward through onAction. A vertical
 * constraint chain stacks the segment column above the terms block. The preview renders the screen
 * inside the app theme at the font scales that FontScalePreviews supplies.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.components.SegmentInvitations

/**
 * Invitation clicks are wrapped with the owning segment's id before they reach onAction, so the
 * receiver can tell which segment was tapped; the terms link sends an action with no payload.
 */
@Composable
fun VipLoungesInvitationListContent(
    modifier: Modifier = Modifier,
    segmentInvitation: List<SegmentInvitation>,
    onAction: (VipLoungesInvitationListAction) -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        val (segment, terms) = createRefs()

        // SpreadInside puts the first reference at the top edge of the layout and the last at the
        // bottom edge, and places any leftover height between the segment column and the terms
        // block.
        createVerticalChain(
            segment,
            terms,
            chainStyle = ChainStyle.SpreadInside
        )

        Column(
            modifier = Modifier.constrainAs(segment) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(CommonR.string.label_desc_invite_vip_room),
                modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingRegular),
                style = bodySmallCentered
            )

            // One SegmentInvitations block is drawn per entry, in list order; an empty list leaves
            // only the description text above the terms block.
            segmentInvitation.forEach { invitation ->
                SegmentInvitations(
                    modifier = Modifier.padding(top = spacingLarge),
                    invitation.airportCodes,
                    invitation.invitations,
                    onClickInvitation = { info ->
                        onAction(
                            VipLoungesInvitationListAction.OnClickSegment(
                                SegmentInvitationClick(
                                    invitation.segmentId,
                                    info
                                )
                            )
                        )
                    }
                )
            }
        }

        HorizontalInfoBlock(
            modifier = Modifier.constrainAs(terms) {
                // Linking the top to the column's bottom and the bottom to the parent closes the
                // two-element chain, keeping the terms block below the invitations.
                top.linkTo(segment.bottom)
                bottom.linkTo(parent.bottom)
            }
                .padding(
                    horizontal = spacingRegular,
                    vertical = spacingXLarge
                ),
            message = UiText.StringResource(CommonR.string.label_invitee_flight_conditions_vip_room),
            subMessage = UiText.StringResource(CommonR.string.label_link_invitee_flight_conditions_vip_room),
            onSubMessageClick = {
                onAction(VipLoungesInvitationListAction.OnClickTermsAndConditions)
            }
        )
    }

}

@FontScalePreviews
@Composable
private fun VipLoungesInvitationListContentPreview() {
    IberiaTheme {
        // An empty list previews the description text and the terms block with no segments.
        VipLoungesInvitationListContent(segmentInvitation = emptyList(), onAction = {})
    }
}
