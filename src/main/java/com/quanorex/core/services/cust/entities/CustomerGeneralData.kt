/*
 * Holds a customer's identity details; only name and surname1 are required, and the other fields
 * are nullable.
 */
package com.quanorex.core.services.cust.entities

data class CustomerGeneralData(
    val name: String,
    val surname1: String,
    val surname2: String?,
    val documentType: Int?,
    val documentId: String?,
    val birthDate: String?,
    val nationality: String?,
    val gender: Int?
)
