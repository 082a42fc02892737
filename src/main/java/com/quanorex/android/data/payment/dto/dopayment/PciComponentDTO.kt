package com.quanorex.android.data.payment.dto.dopayment

/**
 * The id of the PCI component holding the card data.
 */
data class PciComponentDTO(val id: String)
