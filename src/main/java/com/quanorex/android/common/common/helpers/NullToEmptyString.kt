/*
 * Marks String properties whose JSON null should be read as an empty string.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToEmptyString
