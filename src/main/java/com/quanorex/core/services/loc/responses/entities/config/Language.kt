/*
 * A language's code and description; each is null when absent from the input.
 */
package com.quanorex.core.services.loc.responses.entities.config

import kotlinx.serialization.Serializable

@Serializable
class Language(
    val code: String? = null,
    val description: String? = null
)
