/*
 * Dagger module that supplies CrashlyticsManager as the single shared instance wherever
 * CrashlyticsManagerInterface is injected.
 */
package com.quanorex.android.data.di

import com.quanorex.android.data.helpers.CrashlyticsManager
import com.quanorex.android.data.helpers.CrashlyticsManagerInterface
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class CrashlyticsModule {

    @Binds
    @Singleton
    abstract fun bindIBAnalyticsManagerInterface(crashlyticsManager: CrashlyticsManager): CrashlyticsManagerInterface
}
