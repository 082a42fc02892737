/*
 * Holds company and job fields, every one nullable, so readers must null-check; profession and
 * position each come with a separate web code string.
 */
package com.quanorex.core.entities.user

data class Company(val ibPlusNumber: String?,
					val profession: String?,
					val professionWebCode: String?,
					val position: String?,
					val positionWebCode: String?,
					val economicActivity: String?,
					val companyId: String?,
					val companyName: String?,
					val location: Location?,
					val status: Status?)
