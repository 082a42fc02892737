/*
 * Serializable pair of a language code and its description, as returned by getLanguages.
 */
package com.quanorex.android.domain.user.profile.entities

import kotlinx.serialization.Serializable

@Serializable
data class LanguageModel(
    val code: String,
    val description: String
)
