package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

/**
 * Identifier of a check-in flow.
 */
data class CheckinId(val value: String) : Serializable
