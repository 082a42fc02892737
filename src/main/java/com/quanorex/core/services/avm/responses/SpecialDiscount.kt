/*
 * Describes one special discount; discountType and description default to empty strings, while
 * voucherId and partner may be null.
 */
package com.quanorex.core.services.avm.responses

class SpecialDiscount(
    val discountType: String = "",
    val percentDiscount: Double,
    val totalDiscount: Double,
    val type: String,
    val voucherId: String?,
    val partner: Partner?,
    val description: String = ""
)
