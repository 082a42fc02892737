/*
 * Holds the two string fields a passbook download returns: jwtAndroid and walletType.
 */
package com.quanorex.android.domain.user.passbook.entities

data class PassbookDownloadModel(
    val jwtAndroid: String,
    val walletType: String
)
