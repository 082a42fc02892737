/*
 * Upgrade request data: an offer string plus whether upgrading was accepted.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class UpgradingAddAncillaryRequest(
        override val type: String,
        val offer: String,
        val upgradingAccepted: Boolean
) : AddAncillaryRequest
