/*
 * Serializable phone number, with its country code stored separately and optional.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class Phone(
	val number: String,
	val countryCode: String?
)
