/*
 * Runtime-retained Moshi qualifier that routes annotated fields to ShortJodaLocalDateTimeAdapter.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class ShortJodaTimeDateFormat
