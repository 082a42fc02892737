/*
 * Dagger qualifier, read by Dagger when resolving same-typed bindings.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttpProfilerWithSFTokenWithoutLanguageQualifier
