/*
 * Carries a locator plus, for each segment id, the passenger ids to send.
 */
package com.quanorex.android.domain.common.entities.ancillaries.handbagrisk

data class HandbagAtRiskRequest(
    val locator: String,
    val segments: List<HandbagAtRiskSegmentRequest>
) {
    data class HandbagAtRiskSegmentRequest(
        val id: Int,
        val passengers: List<Int>
    )
}
