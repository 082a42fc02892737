/*
 * Annotation kept at runtime that carries a message string for reflection.
 */
package com.quanorex.android.common.common.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class PreviousColor(
    val message: String,
)
