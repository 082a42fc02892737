/*
 * Models one invitation entry in a segment's list as one of three states, each giving an id, a
 * display label and an uppercased status text picked from its subtype.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

sealed class InvitationInfo(val invitationId: String, val label: UiText) {

    /**
     * Computed once while the base class is built, from the subtype alone, so it never reads
     * subclass fields that are not yet set.
     */
    val state: UiText = when (this) {
        is Available -> UiText.StringResourceUppercase(R.string.label_status_available_invite_vip_room)
        is Created -> UiText.StringResourceUppercase(R.string.label_status_sent_invite_vip_room)
        is Redeemed -> UiText.StringResourceUppercase(R.string.label_status_used_invite_vip_room)
    }

    /**
     * Has no id yet (empty string), and its label comes from replacing "{{n}}", so number 2 fills
     * the pattern with "2".
     */
    data class Available(val number: Int) : InvitationInfo(
            invitationId = "",
            label = UiText.StringReplaceResource(
                    resId = R.string.label_invite_number_vip_room,
                    patternReplace = listOf(
                            UiText.StringReplaceResource.ItemToReplace("{{n}}", number.toString())
                    )
            )
    )

    /**
     * Created and Redeemed differ only in status text, both labelled by name.
     */
    data class Created(val id: String, val name: UiText) : InvitationInfo(
            invitationId = id,
            label = name
    )

    data class Redeemed(val id: String, val name: UiText) : InvitationInfo(
            invitationId = id,
            label = name
    )
}
