/*
 * Nullable employment details for a customer: company name, company id, and two integer codes.
 */
package com.quanorex.core.services.cust.entities

data class CustomerProfessionalData(
    val companyName: String?,
    val companyId: String?,
    val economicActivity: Int?,
    val jobType: Int?
)
