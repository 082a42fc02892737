/*
 * Immutable city value with code, description and country code, compared by value.
 */
package com.quanorex.core.services.orm.responses.entities

import androidx.annotation.Keep

@Keep
data class OnHoldCity(
  val code: String,
  val description: String,
  val countryCode: String
)
