package com.quanorex.flightStatus.common.net.service

/**
 * Body sent to both merge endpoints, POST and PUT alike.
 */
internal class VoucherMergeRequest(
    val email: String,
    val voucherIds: List<String>
)
