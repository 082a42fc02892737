/*
 * Describes a banner entry: title, subtitle, integer icon id and target URL.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

data class BannerItemAction(
    val title: String,
    val subTitle: String,
    val iconId: Int,
    val url: String
)
