/*
 * Serializable pairing of a booking reference with its provider, both non-null.
 */
package com.quanorex.android.data.datasource.customer.model

import java.io.Serializable

data class BookingReferenceApiModel(
    val reference: String,
    val provider: String
) : Serializable
