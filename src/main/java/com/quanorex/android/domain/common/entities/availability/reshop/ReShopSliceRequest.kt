/*
 * Names a slice by originalSliceId and gives the origin, destination and LocalDate to search for
 * it.
 */
package com.quanorex.android.domain.common.entities.availability.reshop

import java.io.Serializable
import java.time.LocalDate

data class ReShopSliceRequest(
    val originalSliceId: String,
    val origin: String,
    val destination: String,
    val date: LocalDate
) : Serializable
