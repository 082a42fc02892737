/*
 * Immutable holder of a title, main text, title color, left icon and arrow flag, with the arrow
 * off by default.
 */
package com.quanorex.core.utils

class ToastViewModel(
    val title: String?,
    val mainText: String?,
    val titleColor: Int,
    val leftIcon: Int,
    val showArrowRight: Boolean = false
)
