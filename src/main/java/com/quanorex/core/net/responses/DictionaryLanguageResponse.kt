/*
 * Holds a paged dictionary of languages: a total count, id/value language entries and rel/href
 * links.
 */
package com.quanorex.core.net.responses

data class DictionaryLanguageResponse(
    val totalRecords: Int,
    val dictionaryItems: List<Language>,
    val links: List<Link>,
) {
    data class Language(
        val id: String,
        val value: String,
    )

    data class Link(
        val rel: String,
        val href: String,
    )
}
