/*
 * Serializable pairing of a DiscountType value with a separate discount-type string.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.common.DiscountType
import java.io.Serializable

data class SpecialDiscount(
    val type: DiscountType,
    val discountType: String
) : Serializable
