/*
 * One search leg from origin to destination on a date, with day counts after and before it that
 * default to zero.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.location.City
import java.io.Serializable
import java.time.LocalDate

data class Slice(
  val date: LocalDate,
  val daysAfter: Int = 0,
  val daysBefore: Int = 0,
  val origin: City,
  val destination: City
) : Serializable
