/*
 * Turns an optional VipLoungesModel into the display list the banner consumes, with one
 * VipLoungesInvitations per segment. The class has no dependencies and is injectable.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.banner

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import javax.inject.Inject

class VipLoungesInvitationsBuilder @Inject constructor() {

    /**
     * Returns an empty list when the model is null, when isAvailable is anything but true, or when
     * segments is null. Otherwise each segment becomes one entry, in the same order. For example,
     * city "Madrid" with code "MAD" becomes "Madrid (MAD)", and a count of 3 replaces
     * {{invites_available}} with "3" in the referenced string resource.
     */
    fun buildVipLoungesInvitations(vipLoungesModel: VipLoungesModel?): List<VipLoungesInvitations> =
        vipLoungesModel.takeIf { it?.isAvailable == true }?.segments?.map { segment ->
            VipLoungesInvitations(
                origin = UiText.DynamicString("${segment.originCityName} (${segment.originAirportCode})"),
                destination = UiText.DynamicString("${segment.destinationCityName} (${segment.destinationAirportCode})"),
                remainingInvitations = UiText.StringReplaceResource(
                    resId = R.string.label_available_invites_vip_room,
                    patternReplace = listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            "{{invites_available}}",
                            segment.remainingInvitations.toString()
                        )
                    )
                )
            )
        } ?: emptyList()
}
