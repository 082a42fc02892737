/*
 * Defines the special discount type values and a partner check on SpecialDiscount.
 */
@file:JvmName("GetFareResponseKt")

package com.quanorex.core.services.avm.responses

/**
 * Constants for the different discount types.
 */
const val SPECIAL_DISCOUNT_TYPE_VOUCHER = "VOUCHER"
const val SPECIAL_DISCOUNT_TYPE_PARTNER = "PARTNER"
/**
 * The match is exact and case-sensitive.
 */
fun SpecialDiscount.isPartnerDiscount(): Boolean = type == SPECIAL_DISCOUNT_TYPE_PARTNER
