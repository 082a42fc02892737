/*
 * Has no extra fields and passes id, total and type directly to the PaymentMethodDetailDTO
 * constructor.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class GooglePayDetailDTO(
    id: String?,
    total: Double?,
    type: String?
) : PaymentMethodDetailDTO(id, total, type)
