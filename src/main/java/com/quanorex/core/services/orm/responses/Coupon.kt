/*
 * Value type pairing a coupon code with its status string; equality compares both fields.
 */
package com.quanorex.core.services.orm.responses

data class Coupon(
    val code: String,
    val status: String
)
