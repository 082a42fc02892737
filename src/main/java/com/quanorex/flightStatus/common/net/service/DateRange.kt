package com.quanorex.flightStatus.common.net.service

import org.joda.time.DateTime

/**
 * Range of DateTime values
 * @param from start of the range
 * @param to end of the range
 */
data class DateRange (
    val from: DateTime,
    val to: DateTime
)
