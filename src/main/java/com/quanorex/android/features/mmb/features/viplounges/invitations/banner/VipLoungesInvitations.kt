/*
 * Holds the display texts for one lounge-invitation entry: the route ends and the remaining count.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.banner

import com.quanorex.android.common.core_ui.utils.UiText

data class VipLoungesInvitations(
    val origin: UiText,
    val destination: UiText,
    val remainingInvitations: UiText
)
