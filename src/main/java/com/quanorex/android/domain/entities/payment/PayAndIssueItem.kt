package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import java.io.Serializable

/**
 * Entity that represents information about an item that can be paid from the Pay&Issue module.
 */
open class PayAndIssueItem(val type: AncillaryType,
                           val price: Double) : Serializable
