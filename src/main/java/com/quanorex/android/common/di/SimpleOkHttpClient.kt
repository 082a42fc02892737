package com.quanorex.android.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Simple OkHttp client.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SimpleOkHttpClient
