package com.quanorex.android.common.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Indicates that the annotated Parent has been renamed
 *
 * @property message the rename message
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PreviousColor(val message: String)
