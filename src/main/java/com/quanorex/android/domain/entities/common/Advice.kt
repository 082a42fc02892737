/*
 * Holds a message with an id and an optional acknowledgement, which says whether it must be
 * acknowledged and with what text.
 */
package com.quanorex.android.domain.entities.common

data class Advice(
    val acknowledgement: AcknowledgmentModel?,
    val id: String,
    val message: String
): java.io.Serializable {
    /**
     * This nested type is also Serializable, because serializing an Advice that holds a
     * non-serializable one would fail.
     */
    data class AcknowledgmentModel(
        val message: String,
        val required: Boolean
    ): java.io.Serializable
}
