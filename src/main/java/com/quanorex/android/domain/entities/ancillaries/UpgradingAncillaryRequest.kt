/*
 * Carries an upgrade ancillary request as one offer plus whether it was accepted.
 */
package com.quanorex.android.domain.entities.ancillaries

data class UpgradingAncillaryRequest(
    override val type: String,
    val offer: String,
    val upgradingAccepted: Boolean
) : AncillaryRequest
