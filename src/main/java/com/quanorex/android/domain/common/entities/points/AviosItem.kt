/*
 * Serializable item type with integer Avios and elite amounts.
 */
package com.quanorex.android.domain.common.entities.points

import java.io.Serializable

data class AviosItem(
    val itemType: String,
    val aviosAmount: Int,
    val eliteAmount: Int

) : Serializable
