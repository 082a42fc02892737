/*
 * Names one discount by id, with the option strings chosen for it.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class DiscountDTO(val id: String, val selectedOptions: List<String>)
