/*
 * A single service error entry in which every field may be null.
 */
package com.quanorex.core.net.models

data class ServiceError(
    val code: String?,
    val reason: String?,
    val timestamp: String?
)
