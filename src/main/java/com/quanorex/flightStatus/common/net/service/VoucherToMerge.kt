/*
 * One voucher listed in a merge response, with its id, expiry and amount.
 */
package com.quanorex.flightStatus.common.net.service

import org.joda.time.DateTime

class VoucherToMerge(
    val voucherId: String,
    val expiryDate: DateTime,
    val amount: Double,
)
