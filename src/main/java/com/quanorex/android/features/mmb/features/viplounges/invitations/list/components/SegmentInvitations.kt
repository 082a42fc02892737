/*
 * Renders one flight segment's lounge invitations as a vertical list. A title with the two airport
 * codes comes first, then one full-width white row per invitation, each holding a selector button
 * that passes its invitation to the caller's click handler.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.InvitationInfo

@Composable
internal fun SegmentInvitations(
    modifier: Modifier = Modifier,
    airportsCodes: Pair<String, String>,
    invitations: List<InvitationInfo>,
    onClickInvitation: (InvitationInfo) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AirportsFlightTitle(Modifier.padding(start = spacingRegular), airportsCodes, false)
        // Rows follow list order and an empty list leaves only the title; padding is applied
        // before background, so each row's top gap stays outside its white fill.
        invitations.forEach { invitation ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingMedium)
                    .background(ibColorWhite),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The lambda captures this loop's invitation, so equal entries still each report
                // their own object.
                InvitationSelectorButton(
                    Modifier,
                    invitation = invitation,
                    onClick = { onClickInvitation(invitation) },
                )
            }
        }
    }
}

@Composable
@FontScalePreviews
private fun SegmentInvitationsPreview() {
    IberiaTheme {
        // Two identical Available(1) entries show repeated rows, and the trailing empty lambda
        // ignores clicks.
        SegmentInvitations(
            airportsCodes = Pair("MAD", "LHR"),
            invitations = listOf(
                InvitationInfo.Available(1),
                InvitationInfo.Available(1)
            )
        ) {

        }
    }
}
