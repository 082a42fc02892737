/*
 * Carries whether to show a banner and an optional encrypted deeplink.
 */
package com.quanorex.android.domain.common.entities.checkin

data class SeatBoostInfo(
    val showBanner: Boolean,
    val encryptedDeeplink: String?
)
