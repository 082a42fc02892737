/*
 * One boarding segment: its id, an optional URL, a required status and an optional passenger list.
 */
package com.quanorex.core.net.responses

import com.quanorex.android.data.core.dto.shared.common.StatusDTO

data class DigitalSegments(
    val id: String,
    val url: String?,
    val status: StatusDTO,
    val passengers: List<DigitalBoardingPassenger>?
)
