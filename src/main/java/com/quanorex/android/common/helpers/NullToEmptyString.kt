/*
 * Moshi JSON qualifier, retained at runtime so Moshi can select the adapter that carries the same
 * annotation.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToEmptyString
