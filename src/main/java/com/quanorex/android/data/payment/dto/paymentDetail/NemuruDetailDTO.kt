/*
 * Nemuru payment detail, selected by the NEMURU label, adding a description and a loan option.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class NemuruDetailDTO(
    id: String?,
    total:Double?,
    type: String?,
    val description:String?,
    val loanOption:LoanOptionDTO?,
):PaymentMethodDetailDTO(id,total, type)
