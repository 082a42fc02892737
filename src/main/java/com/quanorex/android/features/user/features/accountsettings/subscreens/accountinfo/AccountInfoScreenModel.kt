/*
 * Immutable screen data: one text value and a string list, both defaulted.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

data class AccountInfoScreenModel(
    val paramOne: String = "default",
    val paramTwo: List<String> = emptyList()
)
