/*
 * Pay-and-issue item for an upgrade bid, adding nothing beyond the parent's type and price.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import java.io.Serializable

class UpgradingBidItem(
    type: AncillaryType,
    price: Double
) : PayAndIssueItem(type, price), Serializable
