/*
 * Carries the seat-boost banner flag and deeplink into SeatBoostInfo.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.domain.common.entities.checkin.SeatBoostInfo
import com.quanorex.android.domain.core.DomainMappeable

class SeatBoostDTO(
    val showBanner: Boolean,
    val encryptedDeeplink: String?
) : DomainMappeable<SeatBoostInfo> {
    /**
     * Both fields are copied as-is, and a null deeplink stays null.
     */
    override fun toDomain() = SeatBoostInfo(
        showBanner = showBanner,
        encryptedDeeplink = encryptedDeeplink
    )
}
