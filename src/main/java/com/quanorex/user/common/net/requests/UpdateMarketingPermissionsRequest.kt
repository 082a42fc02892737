/*
 * Carries optional language choices and a required list of marketing permissions, each a type
 * string plus a granted flag.
 */
package com.quanorex.user.common.net.requests

data class UpdateMarketingPermissionsRequest(
    val preferredLanguage: String?,
    val communicationLanguage: String?,
    val marketingPermissions: List<MarketingPermission>
) {
    data class MarketingPermission(
        val permissionType: String,
        val permissionGranted: Boolean
    )
}
