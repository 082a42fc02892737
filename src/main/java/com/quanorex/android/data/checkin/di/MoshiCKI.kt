/*
 * A Dagger qualifier that separates the check-in feature's Moshi from any other bound Moshi.
 */
package com.quanorex.android.data.checkin.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class MoshiCKI
