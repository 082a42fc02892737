/*
 * Implements SegmentModel as a Java-serializable data class, adding a nullable cabin to the
 * inherited flight, timing and stop fields.
 */
package com.quanorex.android.domain.common.entities.common

import com.quanorex.android.domain.common.entities.fare.StopModel
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Only stop has a default (null); cabin must be passed explicitly, even when null.
 */
data class BasicSegmentModel(
    override val segmentId: String,
    override val departureDateTime: LocalDateTime,
    override val arrivalDateTime: LocalDateTime,
    override val departure: SegmentEventModel,
    override val arrival: SegmentEventModel,
    override val flight: FlightModel,
    override val overnight: Boolean,
    override val waitingTime: Int,
    override val duration: Int,
    override val stop: StopModel? = null,
    val cabin: CabinModel?
) : SegmentModel, Serializable
