/*
 * Qualifier marking the Moshi instance configured with the ancillary JSON adapters.
 */
package com.quanorex.android.data.ancillaries.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AncillariesMoshi
