/*
 * Runtime-retained annotation carrying a date display format string.
 */
package com.quanorex.android.common.common.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class Date_Format(
    val formatToShow: String
)
