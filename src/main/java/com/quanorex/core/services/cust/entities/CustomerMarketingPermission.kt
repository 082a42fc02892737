/*
 * Records one marketing consent, pairing a permission type string with whether it was granted.
 */
package com.quanorex.core.services.cust.entities

data class CustomerMarketingPermission(
    val permissionType: String,
    val permissionGranted: Boolean
)
