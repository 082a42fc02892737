/*
 * Qualifier annotation that tells apart injected bindings of the same type; it is retained in the
 * compiled binary.
 */
package com.quanorex.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IberiaPayQualifier
