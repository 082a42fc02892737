/*
 * Status values shared by RefundVoucher and Ticket; their ordinals follow declaration order.
 */
package com.quanorex.core.services.orm.responses

enum class VoucherStatus {
    TODO, IN_PROGRESS, CREATED, ERROR
}
