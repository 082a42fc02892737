package com.quanorex.android.common.common.utils

/**
 * Annotation to handle custom messages.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomMessage(
    val message: String
)
