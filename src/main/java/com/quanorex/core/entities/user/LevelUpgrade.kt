/*
 * Mutable flight counts and a LocalDate counting window for level upgrading and keeping.
 */
package com.quanorex.core.entities.user

import org.joda.time.LocalDate

class LevelUpgrade( var levelUpgrade: Int,
					var levelKeeping: Int,
					var numberOfFlightsForKeeping: Int,
					var isPlatinoPrimeYearZero: Boolean = false,
					var numberOfFlightsForUpgrading: Int,
					var ibNumberOfFlightsForUpgrading: Int,
					var eliteCountingBeginDate: LocalDate,
					var eliteCountingEndDate: LocalDate )
