package com.quanorex.android.domain.common.entities.fare

import com.quanorex.android.domain.common.entities.location.City
import java.io.Serializable

/**
 * This class contains the information of a stop
 * @property duration Duration of the stop
 * @property city City of the stop
 */
data class StopModel(
    val duration: Int?,
    val city: City
) : Serializable
