/*
 * Binds the ParameterService interface to CacheParameterService as a singleton, so every class
 * injecting ParameterService within the component receives the same instance.
 */
package com.quanorex.android.presentation.di

import com.quanorex.android.common.common.storage.CacheParameterService
import com.quanorex.android.common.common.storage.ParameterService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class ParameterServiceModule {

    @Singleton
    @Provides
    fun provideParameterService() : ParameterService {
        return CacheParameterService()
    }

}
