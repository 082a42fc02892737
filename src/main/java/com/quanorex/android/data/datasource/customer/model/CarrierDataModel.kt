package com.quanorex.android.data.datasource.customer.model

/**
 * A segment's carrier; missing API values are already empty strings here.
 */
data class CarrierDataModel(
    val code: String,
    val name: String
)
