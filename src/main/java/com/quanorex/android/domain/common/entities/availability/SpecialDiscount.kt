/*
 * Pairs a DiscountType value with a separate discountType string; both are required.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.DiscountType
import java.io.Serializable

data class SpecialDiscount(val type: DiscountType, val discountType: String) : Serializable
