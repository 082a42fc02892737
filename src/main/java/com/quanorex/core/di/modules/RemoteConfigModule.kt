/*
 * Exposes RemoteConfigurationService as the RemoteConfiguration interface, so consumers of either
 * type reach that service.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import dagger.Module
import dagger.Provides

@Module
object RemoteConfigModule {

    @Provides
    fun providesRemoteConfigurationService(service: RemoteConfigurationService): RemoteConfiguration {
        return service
    }
}
