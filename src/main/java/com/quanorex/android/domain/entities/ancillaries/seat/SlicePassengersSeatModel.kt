/*
 * Bundles segments under one slice id, Serializable like every nested seat model.
 */
package com.quanorex.android.domain.entities.ancillaries.seat

import java.io.Serializable

data class SlicePassengersSeatModel(
    val id: String,
    val segments: List<SegmentPassengersSeatModel>
) : Serializable
