/*
 * Describes one leg between two cities on a LocalDate, with before and after day counts defaulting
 * to zero.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.location.City
import java.io.Serializable
import java.time.LocalDate

data class Slice(
    val date: LocalDate,
    val daysAfter: Int = 0,
    val daysBefore: Int = 0,
    val origin: City,
    val destination: City,
) : Serializable
