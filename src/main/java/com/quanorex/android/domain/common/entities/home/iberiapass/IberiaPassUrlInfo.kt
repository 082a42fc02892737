/*
 * Holds a token and a URL together as one immutable value with generated equality.
 */
package com.quanorex.android.domain.common.entities.home.iberiapass

data class IberiaPassUrlInfo(
    val token: String,
    val url: String
)
