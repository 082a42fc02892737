/*
 * Pairs a Phone with an email string; neither may be null.
 */
package com.quanorex.android.domain.payment.entities.dopayment

import com.quanorex.android.domain.common.entities.common.Phone

data class Contact(
    val phone: Phone,
    val email: String
)
