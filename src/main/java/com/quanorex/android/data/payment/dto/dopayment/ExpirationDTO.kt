/*
 * Holds a card expiry as integer month and year, with no range checks.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class ExpirationDTO(val month: Int, val year: Int)
