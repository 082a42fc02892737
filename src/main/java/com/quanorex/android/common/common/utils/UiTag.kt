/*
 * Gives every screen tag one string form, whether it comes from a fixed UiTagId or from a string
 * built at runtime.
 */
package com.quanorex.android.common.common.utils

sealed class UiTag {

    data class FixedUiTag(val `enum`: UiTagId) : UiTag()

    data class DynamicUiTag(val value: String) : UiTag()

    val tag: String
        get() = when (this) {
            is FixedUiTag -> `enum`.tag
            is DynamicUiTag -> value // Handle tagIds with dynamic values
        }
}
