/*
 * Immutable screen state whose two fields default, allowing no-argument construction.
 */
package com.quanorex.android.presentation.screens.more

data class MoreScreenModel(
    val paramOne: String = "default",
    val paramTwo: List<String> = emptyList()
)
