/*
 * Kotlin-serializable enum of four rounding policies, serialized by constant name by default.
 */
package com.quanorex.core.services.loc.responses.entities.config;

import kotlinx.serialization.Serializable;

@Serializable
public enum RoundingPolicy {
    HALF_ROUND_DOWN,
    ROUND_UP,
    HALF_ROUND_UP,
    ROUND_DOWN
}
