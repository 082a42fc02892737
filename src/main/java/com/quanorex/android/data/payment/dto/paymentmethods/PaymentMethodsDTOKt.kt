/*
 * Top-level string constants for this package, each valued as its own name.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

const val VOUCHER = "VOUCHER"
const val PARTNER = "PARTNER"
const val AVIOS = "AVIOS"
