/*
 * Enum naming four rounding modes, with no logic of its own.
 */
package com.quanorex.android.domain.entities.common

enum class RoundingPolicy {
    HALF_ROUND_DOWN, ROUND_UP, HALF_ROUND_UP, ROUND_DOWN
}
