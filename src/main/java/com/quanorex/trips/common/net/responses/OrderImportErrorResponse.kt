package com.quanorex.trips.common.net.responses

/**
 * Both error fields are nullable, so a response may carry either form or neither.
 */
data class OrderImportErrorResponse(
		val flowId: String?,
		val error: OrderImportError?,
		val errors: List<OrderImportError>?)
