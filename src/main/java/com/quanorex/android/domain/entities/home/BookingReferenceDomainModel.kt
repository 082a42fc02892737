/*
 * Pairs a booking reference string with a provider string; neither may be null.
 */
package com.quanorex.android.domain.entities.home

data class BookingReferenceDomainModel(
    val reference: String,
    val provider: String,
)
