/*
 * Pairs a cash price with an optional points price for one paxType.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class PricePrePax(
    val cash: Price,
    val points: Price?,
    val paxType: String
) : Serializable
