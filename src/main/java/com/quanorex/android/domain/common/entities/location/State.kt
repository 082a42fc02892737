/*
 * State whose identity is its code alone. Equality ignores description, while toString returns
 * only description.
 */
package com.quanorex.android.domain.common.entities.location

import kotlinx.serialization.Serializable

@Serializable
class State(
    val code: String,
    val description: String
) : java.io.Serializable {

    override fun toString(): String = description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as State

        if (code != other.code) return false

        return true
    }

    /**
     * Hashes code alone, matching equals, so two States sharing a code collapse into one hash-set
     * entry.
     */
    override fun hashCode(): Int = code.hashCode()

}
