/*
 * Holds a language dictionary result: total count, id/value language entries and rel/href links,
 * all nullable.
 */
package com.quanorex.android.user_data.dto.member

data class DictionaryLanguagesDTO(
    val totalRecords: Int?,
    val dictionaryItems: List<LanguageDto>?,
    val links: List<LinkDto>?
) {
    data class LanguageDto(
        val id: String?,
        val value: String?,
    )

    data class LinkDto(
        val rel: String?,
        val href: String?,
    )
}
