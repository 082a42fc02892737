/*
 * Carries a required-update flag, an optional expiry string and a list of keyed API endpoints.
 */
package com.quanorex.android.domain.common.entities

data class EndpointsModel(
    val requiredUpdate: Boolean,
    val expiryDate: String?,
    val endpoints: List<ApiEndpointModel>
) {
    fun isRequiredUpdate(): Boolean = requiredUpdate

    data class ApiEndpointModel(
        val key: String,
        private val host: String,
        val basePath: String
    ) {
        /**
         * Joins host and basePath with nothing added between them, so host "h" and basePath "/p"
         * give "h/p".
         */
        val formedUrl: String
            get() = "$host$basePath"
    }
}
