package com.quanorex.android.presentation.screens.booking

/**
 * Has exactly two flows, AVAILABILITY and REDEMPTION.
 */
enum class AvailabilityFlowType {
    AVAILABILITY,
    REDEMPTION,
}
