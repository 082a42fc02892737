/*
 * Pairs a nullable permission type with whether it was granted.
 */
package com.quanorex.android.user_data.dto.marketing

data class MarketingPermissionsDto(val permissionGranted: Boolean?, val permissionType: String?)
