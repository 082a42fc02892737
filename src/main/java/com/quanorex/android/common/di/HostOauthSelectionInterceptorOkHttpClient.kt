/*
 * Injection qualifier that keeps one binding apart from others of the same type, kept in class
 * files only.
 */
package com.quanorex.android.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HostOauthSelectionInterceptorOkHttpClient
