/*
 * Holds a code string together with its list of format strings.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.largefamily

data class CommunityLargeFamilyNumberFormatMap(
    val code: String,
    val numberFormats: List<String>
)
