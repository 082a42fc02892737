package com.quanorex.android.domain.common.repository.locale

/**
 * Service to retrieve information related to `Locale`.
 */
interface LocaleInfo {

    /**
     * Example: pt
     */
    val language: String

    /**
     * Example: PT
     */
    val country: String
}
