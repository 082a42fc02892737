/*
 * Nullable payload holding a flow id with one or several service errors.
 */
package com.quanorex.trips.common.net.responses

import com.quanorex.core.net.models.ServiceError

data class OrderImportErrorResponse(
		val flowId: String?,
		val error: ServiceError?,
		val errors: List<ServiceError>?)
