/*
 * Injection qualifier separating one binding from others of the same type, with binary-only
 * retention.
 */
package com.quanorex.android.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TabBarQualifier
