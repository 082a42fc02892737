/*
 * Draws the flat gray top bar for the VIP lounge invitation screen. The title comes from a string
 * resource, and the back button hands its click to the caller's onBackClick.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.components

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
internal fun VipLoungesInvitationTopBar(onBackClick: () -> Unit) {
    // The title is passed as a resource reference, not as text. The back action is not handled
    // here; it is only forwarded to BackButton.
    IberiaTopBar(
        style = CustomTopBarStyle.FlatGray,
        model = IberiaTopBarModel(
            title = UiText.StringResource(R.string.title_invitation_vip_room),
            navigationIcon = {
                BackButton(onClick = onBackClick)
            }
        )
    )
}
