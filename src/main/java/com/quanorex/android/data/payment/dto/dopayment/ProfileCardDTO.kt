package com.quanorex.android.data.payment.dto.dopayment

/**
 * The id of the saved profile card chosen for the payment.
 */
data class ProfileCardDTO(val id: String)
