/*
 * Declares a runtime-retained annotation holding a display format string.
 */
package com.quanorex.android.common.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class Date_Format(val formatToShow: String)
