/*
 * Body of the condition lookup, identifying a voucher by id and email.
 */
package com.quanorex.flightStatus.common.net.service

data class VoucherConditionRequest(
    val email: String,
    val voucherId: String
)
