/*
 * Moshi JSON qualifier whose runtime retention lets Moshi see it reflectively when matching fields
 * to adapters.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsoInstantFormat
