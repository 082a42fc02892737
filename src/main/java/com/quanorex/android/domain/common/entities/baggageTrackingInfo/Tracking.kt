/*
 * Immutable value pairing a Status and an Airport with a zoneless LocalDateTime that may be null.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

import java.time.LocalDateTime

data class Tracking(val status: Status, val date: LocalDateTime?, val airport: Airport)
