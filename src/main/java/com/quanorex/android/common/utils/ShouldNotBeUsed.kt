package com.quanorex.android.common.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Indicates that the annotated mapping or method should not be used
 *
 * @property useInstead the name of the another function that should be used instead
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ShouldNotBeUsed(val useInstead: String)
