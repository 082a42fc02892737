package com.quanorex.core.net

/**
 * Lets a run or a test send every backend call to another server, e.g. one on this machine:
 * with the system property quanorex.baseUrl set (for example -Dquanorex.baseUrl=http://localhost:8080/)
 * the scheme, host and port of each http(s) base URL are replaced by those of the property, and
 * the path and query are kept. Unset or blank, URLs are returned unchanged.
 */
object BaseUrlOverride {

    const val PROPERTY = "quanorex.baseUrl"

    private val origin = Regex("^https?://[^/?#]*", RegexOption.IGNORE_CASE)

    @JvmStatic
    fun apply(url: String): String {
        val override = System.getProperty(PROPERTY)?.trim().orEmpty()
        val newOrigin = origin.find(override)?.value ?: return url
        return origin.replace(url) { newOrigin }
    }
}
