/*
 * Status with code, name and desc strings, none of them nullable.
 */
package com.quanorex.android.data.dto.baggageTracking

data class StatusDTO(
		val code: String,
		val name: String,
		val desc: String
)
