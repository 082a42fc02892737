/*
 * Value type grouping an Emd number and status string with its coupons.
 */
package com.quanorex.core.services.orm.responses

data class Emd(
    val emdNumber : String,
    val status : String,
    val coupons : List<Coupon>
)
