/*
 * Non-null booking reference and provider pair, not marked Serializable.
 */
package com.quanorex.android.data.datasource.customer.model

data class BookingReferenceDataModel(
    val reference: String,
    val provider: String
)
