/*
 * Draws one row of the VIP lounge invitations list for a single InvitationInfo, and picks its look
 * from which subtype the invitation is. Type checks tell Available, Created and Redeemed apart.
 * Redeemed rows can't be tapped and show no trailing arrow. Every non-Available row shows a
 * colored dot before its state text. The row stacks the state text over a one-line label and
 * passes taps to the caller's onClick, and a private preview draws one row of each subtype inside
 * the theme.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.InvitationInfo

@Composable
fun InvitationSelectorButton(
    modifier: Modifier = Modifier,
    invitation: InvitationInfo,
    onClick: () -> Unit,
) {
    // Clickable is chained before padding, so the vertical padding lies inside the tap area and
    // the whole padded row reacts to a touch, not just its content.
    val finalModifier = modifier.fillMaxWidth().run {
        // Only Redeemed invitations lose the click handler; Available and Created rows stay
        // tappable, which matches the arrow check further down.
        val isClickable = invitation !is InvitationInfo.Redeemed
        when (isClickable) {
            true -> clickable(onClick = onClick)
            false -> this
        }
    }.padding(vertical = spacingMedium)

    // Container
    Row(
        modifier = finalModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text column all the width the arrow icon leaves free, so a long
        // label is cut with an ellipsis instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Available rows get no dot, so their state text takes start padding instead and
                // does not sit against the row edge.
                val showStateCircle = invitation !is InvitationInfo.Available

                if (showStateCircle) {
                    CircleShape(
                        color = if (invitation is InvitationInfo.Created) {
                            ibColorPrimaryOrange
                        } else {
                            ibColorPrimaryRed700
                        },
                        modifier = Modifier.padding(horizontal = spacingSmall),
                        size = dimenMedium,
                    )
                }

                // The resolved state text is lowercased and set as the Text node's content
                // description, with mergeDescendants false so it stays on that node only.
                val stateDescription = invitation.state.asComposableString().lowercase()

                Text(
                    text = invitation.state.asComposableString(),
                    modifier = Modifier.then(
                        if (!showStateCircle) Modifier.padding(start = spacingRegular) else Modifier
                    )
                        .semantics(mergeDescendants = false) {
                            contentDescription = stateDescription
                        },
                    style = titleSmall,
                    color = ibColorGrey600,
                )
            }
            // The label always has the same start padding whether or not a dot is shown, and is
            // held to one ellipsized line so the row height stays fixed.
            Text(
                text = invitation.label.asComposableString(),
                modifier = Modifier.padding(start = spacingRegular),
                style = bodyMedium,
                color = ibColorGrey800,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The arrow uses the same Redeemed check as the clickable modifier, so the arrow shows
        // only on rows that take taps.
        if (invitation !is InvitationInfo.Redeemed) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.padding(end = spacingRegular),
                tint = ibColorPrimaryRed500,
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun InvitationSelectorButtonPreview() {
    IberiaTheme {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One instance of each subtype is drawn with a no-op onClick, so the preview shows the
            // three dot and arrow variants side by side.
            listOf(
                InvitationInfo.Available(
                    number = 1,
                ),
                InvitationInfo.Created(
                    id = "",
                    name = "Label".asUiText(),
                ),
                InvitationInfo.Redeemed(
                    id = "",
                    name = "Label".asUiText(),
                ),
            ).forEach { invitation ->
                InvitationSelectorButton(
                    invitation = invitation,
                    onClick = {},
                )
            }
        }
    }
}
