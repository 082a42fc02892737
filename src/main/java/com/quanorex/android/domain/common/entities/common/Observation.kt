/*
 * Pairs a nullable observation code with nullable text, and supports java.io.Serializable.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Observation(
    val observationCode: Int?,
    val observationText: String?
): Serializable
