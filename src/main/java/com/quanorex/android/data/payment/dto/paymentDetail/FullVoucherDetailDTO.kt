/*
 * Declares nothing new and hands id, total and type straight to PaymentMethodDetailDTO.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class FullVoucherDetailDTO(
    id: String?,
    total: Double?,
    type: String?
) : PaymentMethodDetailDTO(id, total, type)
