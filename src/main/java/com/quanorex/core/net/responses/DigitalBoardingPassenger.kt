/*
 * One passenger of a digital-boarding segment, with an optional status and an optional URL.
 */
package com.quanorex.core.net.responses

import com.quanorex.android.data.core.dto.shared.common.StatusDTO

data class DigitalBoardingPassenger(
    val id: String,
    val airCheckStatus: StatusDTO?,
    val url: String?
)
