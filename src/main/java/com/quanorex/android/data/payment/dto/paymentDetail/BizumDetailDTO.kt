/*
 * Adds no fields of its own and forwards id, total and type unchanged to PaymentMethodDetailDTO.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class BizumDetailDTO(
    id: String?,
    total: Double?,
    type: String?
) : PaymentMethodDetailDTO(id, total, type)
