/*
 * Carries large-family discount details; each nullable field defaults to an empty string.
 */
package com.quanorex.android.domain.common.entities.user

data class LargeFamilyData(
    val discountType: String? = "",
    val documentIdentifier: String? = "",
    val postCode: String? = ""
)
