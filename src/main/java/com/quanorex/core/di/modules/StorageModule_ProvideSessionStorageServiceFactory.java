/*
 * Supplies Dagger with a SessionStorageService by calling StorageModule's provider method. The
 * create method stores the module. Each get call asks the module again, so whether the same
 * instance comes back depends on the module and not on this factory.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.common.storage.SessionStorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class only wraps {@link StorageModule#provideSessionStorageService()} to be able to include
 * it to dagger
 */
public final class StorageModule_ProvideSessionStorageServiceFactory implements Factory<SessionStorageService> {

  private final StorageModule module;

  private StorageModule_ProvideSessionStorageServiceFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public SessionStorageService get() {
    return provideSessionStorageService(module);
  }

  public static StorageModule_ProvideSessionStorageServiceFactory create(StorageModule module) {
    return new StorageModule_ProvideSessionStorageServiceFactory(module);
  }

  public static SessionStorageService provideSessionStorageService(StorageModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStorageService());
  }
}
