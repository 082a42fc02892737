/*
 * Links a passenger identifier to that passenger's list of AviosItem entries.
 */
package com.quanorex.android.domain.common.entities.points

import java.io.Serializable

data class PassengerPoints(
    val id: String,
    val aviosItems: List<AviosItem>
) : Serializable
