/*
 * Maps a Boolean to the lowercase "yes" or "no" string from BooleanString.
 */
package com.quanorex.core.utils

fun Boolean.toYesOrNoString(): String =
    if (this) BooleanString.YES.value else BooleanString.NO.value
