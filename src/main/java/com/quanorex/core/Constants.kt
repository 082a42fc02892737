package com.quanorex.core

import com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy

/**
 * App-wide values the booking and payment screens read. The rounding policy applies when the
 * booking market gives none; plain back in the payment result screens stays off so the
 * presenter decides where back goes.
 */
object Constants {
    @JvmField
    val DEFAULT_ROUNDING_POLICY = RoundingPolicy.HALF_ROUND_UP
    const val shouldAllowBackInBooking = false
}
