/*
 * One permission as a type string and a granted flag, with no modification time.
 */
package com.quanorex.user.common.net.responses

data class MarketingPermissionsV3Response(
    val permissionType: String,
    val permissionGranted: Boolean
)
