package com.quanorex.flightStatus.common.net.service

/**
 * Limit constraints for a Travel (departure or arrival)
 * @param allowed range where the travel can happen
 * @param blackout range where the travel cannot happen
 * @param daysAllowed list of allowed week days where to travel
 * @param daysBefore days before the travel
 */
class JourneyLimit (
    val allowed: DateRange?,
    val blackout: List<DateRange>,
    val daysAllowed: List<String>,
    val daysBefore: Int
)
