package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import java.io.Serializable

/**
 * Entity that represents information about an insurance item that can be paid from the Pay&Issue module.
 */
class InsuranceItem(type: AncillaryType,
                    price: Double,
                    val insuranceNumber: String) : PayAndIssueItem(type, price), Serializable
