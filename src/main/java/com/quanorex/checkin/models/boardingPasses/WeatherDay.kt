/*
 * One forecast day: optional date, maximum Celsius temperature and conditions text.
 */
package com.quanorex.checkin.models.boardingPasses

import org.joda.time.LocalDate

class WeatherDay(val date: LocalDate?, val celsiusMax: Int, val conditions: String?)
