/*
 * Whether one marketing permission type is granted; serializable and exchanged in lists.
 */
package com.quanorex.android.domain.user.profile.entities

import kotlinx.serialization.Serializable

@Serializable
data class MarketingPermissionModel(
    val permissionGranted: Boolean,
    val permissionType: MktPermissionType
)
