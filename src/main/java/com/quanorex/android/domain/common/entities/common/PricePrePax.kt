/*
 * Cash price with optional points price for one passenger type.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class PricePrePax(
        val cash: Price,
        val points: Price?,
        val paxType: String
): Serializable
