package com.quanorex.flightStatus.common.net.response.routes

import org.joda.time.DateTime

/**
 * Every field is nullable. utcOffsetHours is a Double, so half-hour offsets are held;
 * localTime is a Joda DateTime.
 */
data class Airport(
	val active: Boolean?,
	val city: String?,
	val cityCode: String?,
	val classification: Int?,
	val countryCode: String?,
	val countryName: String?,
	val delayIndexUrl: String?,
	val elevationFeet: Int?,
	val faa: String?,
	val fs: String?,
	val iata: String?,
	val icao: String?,
	val latitude: Double?,
	val localTime: DateTime?,
	val longitude: Double?,
	val name: String?,
	val regionName: String?,
	val stateCode: String?,
	val timeZoneRegionName: String?,
	val utcOffsetHours: Double?,
	val weatherUrl: String?,
	val weatherZone: String?
)
