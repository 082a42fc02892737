/*
 * Body for both merge calls: an email and the voucher ids to merge.
 */
package com.quanorex.flightStatus.common.net.service

class VoucherMergeRequest(
    val email: String,
    val voucherIds: List<String>
)
