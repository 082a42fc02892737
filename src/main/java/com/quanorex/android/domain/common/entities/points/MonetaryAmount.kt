/*
 * Holds an integer points amount together with the point type it counts.
 */
package com.quanorex.android.domain.common.entities.points

import java.io.Serializable

data class MonetaryAmount(
    val amount: Int,
    val code: PointType
) : Serializable
