/*
 * Month and year are kept as plain Ints, and nothing here limits their range.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class Expiration(
    val month: Int,
    val year: Int
)
