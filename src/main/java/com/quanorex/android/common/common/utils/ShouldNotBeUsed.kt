/*
 * Marks members with useInstead text, kept at runtime for reflection.
 */
package com.quanorex.android.common.common.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class ShouldNotBeUsed(val useInstead: String)
