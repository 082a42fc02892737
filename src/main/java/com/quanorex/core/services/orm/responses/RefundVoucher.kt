/*
 * Immutable response record that groups a voucher's code, status, validity, price, tickets and
 * passenger details, nesting Ticket, RefundPrice, PassengerInfo and VoucherStatus.
 */
package com.quanorex.core.services.orm.responses

import java.util.Date

/**
 * The generated copy() is shallow, so copies share the same Date and list instances.
 */
data class RefundVoucher(val campaingId: String,
                         val channel: String,
                         val flightDateLimit: Date,
                         val tickets: List<Ticket>,
                         val price: RefundPrice,
                         val passenger: PassengerInfo,
                         val passengers: List<PassengerInfo>,
                         val validityDate: Date,
                         val voucherCode: String,
                         val status: VoucherStatus)
