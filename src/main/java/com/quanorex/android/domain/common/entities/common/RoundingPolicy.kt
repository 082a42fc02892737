/*
 * Rounding modes, serializable with kotlinx, declared without behaviour.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
enum class RoundingPolicy {
    HALF_ROUND_DOWN, ROUND_UP, HALF_ROUND_UP, ROUND_DOWN
}
