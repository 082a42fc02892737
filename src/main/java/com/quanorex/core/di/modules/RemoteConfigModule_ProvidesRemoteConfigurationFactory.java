/*
 * Supplies a RemoteConfigurationService to Dagger by calling RemoteConfigModule's providing
 * method, which takes no inputs. The factory keeps only the module, so get() is a direct
 * delegation to the static method.
 */
package com.quanorex.core.di.modules;

import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigModule_ProvidesRemoteConfigurationFactory implements Factory<RemoteConfigurationService> {
  private final RemoteConfigModule module;

  public RemoteConfigModule_ProvidesRemoteConfigurationFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigurationService get() {
    return providesRemoteConfiguration(module);
  }

  public static RemoteConfigModule_ProvidesRemoteConfigurationFactory create(RemoteConfigModule module) {
    return new RemoteConfigModule_ProvidesRemoteConfigurationFactory(module);
  }

  public static RemoteConfigurationService providesRemoteConfiguration(RemoteConfigModule instance) {
    // A null service from the module makes this throw rather than return.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfiguration());
  }
}
