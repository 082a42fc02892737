package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

/**
 * Identifier of a booking or check-in flow, passed to the use cases that work on that flow.
 */
data class FlowId(val value: String) : Serializable
