/*
 * Immutable ticket record with its own VoucherStatus plus its coupon and EMD lists.
 */
package com.quanorex.core.services.orm.responses

data class Ticket (val ticketNumber: String,
                   val status: VoucherStatus,
                   val coupons: List<Coupon>,
                   val emds: List<Emd>)
