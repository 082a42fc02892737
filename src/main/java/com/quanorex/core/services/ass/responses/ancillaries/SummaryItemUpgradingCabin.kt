/*
 * Describes one cabin by code and type, with a description that may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemUpgradingCabin(
	val code : String,
	val type : String,
	val description: String?
)
