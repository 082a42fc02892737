/*
 * Pairs a booking reference with its provider, and supports both kotlinx.serialization and Java
 * serialization.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class BookingReferenceDomainModel(val reference: String,
                                       val provider : String) : java.io.Serializable
