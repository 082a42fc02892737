/*
 * Dagger qualifier with binary retention, distinguishing same-typed bindings.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttpProfilerWithSFTokenQualifier
