/*
 * Binds RemoteConfigurationService as the RemoteConfiguration implementation, so Dagger supplies
 * the service wherever the interface is injected.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.remoteconfig.RemoteConfiguration
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import dagger.Binds
import dagger.Module

@Module
abstract class RemoteConfigModuleBinder {
	
	@Binds
	abstract fun bindRemoteConfig(remoteService: RemoteConfigurationService): RemoteConfiguration
	
}
