/*
 * Dagger module that binds CrashlyticsManager as the one scoped instance served wherever
 * CrashlyticsManagerInterface is injected.
 */
package com.quanorex.android.data.core.di

import com.quanorex.android.data.core.helpers.CrashlyticsManager
import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class CrashlyticsModule {

    @Binds
    @Singleton
    abstract fun bindCrashlyticsManagerInterface(crashlyticsManager: CrashlyticsManager): CrashlyticsManagerInterface
}
