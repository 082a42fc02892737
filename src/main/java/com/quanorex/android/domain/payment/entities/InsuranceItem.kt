/*
 * Serializable payable item that adds an insurance number to the shared type-and-price fields.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import java.io.Serializable

class InsuranceItem(
    type: AncillaryType,
    price: Double,
    val insuranceNumber: String
) : PayAndIssueItem(
    type = type,
    price = price
), Serializable
