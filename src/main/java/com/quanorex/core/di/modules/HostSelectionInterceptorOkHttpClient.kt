/*
 * Dagger qualifier that separates one binding from same-typed ones.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HostSelectionInterceptorOkHttpClient
