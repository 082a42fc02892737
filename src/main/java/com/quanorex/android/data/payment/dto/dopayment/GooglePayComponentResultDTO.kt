/*
 * Holds a Google Pay token and network, plus an optional emv3ds string.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class GooglePayComponentResultDTO(val token: String, val network: String, val emv3ds: String?)
