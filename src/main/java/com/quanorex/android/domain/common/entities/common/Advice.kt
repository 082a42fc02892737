/*
 * Carries an identified message plus an optional acknowledgement text flagged as required or not,
 * all Java-serializable.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Advice(
    val acknowledgement: AcknowledgmentModel?,
    val id: String,
    val message: String
) : Serializable {
    data class AcknowledgmentModel(
        val message: String,
        val required: Boolean
    ) : Serializable
}
