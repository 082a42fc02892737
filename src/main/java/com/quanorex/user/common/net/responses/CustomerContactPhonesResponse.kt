/*
 * Carries a primary and an alternate contact phone, each with a prefix, number and text, plus a
 * time text.
 */
package com.quanorex.user.common.net.responses

data class CustomerContactPhonesResponse(
    val prefix: String,
    val phone: String,
    val text: String,
    val prefixAlt: String,
    val phoneAlt: String,
    val textAlt: String,
    val timeText: String
)
