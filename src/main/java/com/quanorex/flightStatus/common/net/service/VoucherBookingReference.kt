/*
 * One booking linked to a voucher, with its reference, date and amount.
 */
package com.quanorex.flightStatus.common.net.service

import org.joda.time.DateTime

data class VoucherBookingReference(
    val reference: String,
    val date: DateTime,
    val amount: Double
)
