/*
 * Holds one language code, which is nullable and may be absent.
 */
package com.quanorex.core.net.responses

data class SelectedLanguageResponse(
    val code: String?
)
