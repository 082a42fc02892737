/*
 * Dagger factory that builds DynamicLinkUtils from three providers. create only stores the
 * providers, while get() pulls a value from each and hands them to newInstance, so every get()
 * call yields a new DynamicLinkUtils. newInstance calls the constructor directly when the
 * dependencies are already in hand.
 */
package com.quanorex.core.utils;

import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.storage.StorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicLinkUtils_Factory implements Factory<DynamicLinkUtils> {
  private final Provider<StorageService> storageServiceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<DiskCacheService> diskCacheServiceProvider;

  public DynamicLinkUtils_Factory(Provider<StorageService> storageServiceProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<DiskCacheService> diskCacheServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.diskCacheServiceProvider = diskCacheServiceProvider;
  }

  @Override
  public DynamicLinkUtils get() {
    // Providers are read in constructor argument order: storage, date utilities, then disk cache.
    return newInstance(
        storageServiceProvider.get(), dateUtilsProvider.get(), diskCacheServiceProvider.get());
  }

  public static DynamicLinkUtils_Factory create(
      Provider<StorageService> storageServiceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<DiskCacheService> diskCacheServiceProvider) {
    return new DynamicLinkUtils_Factory(
        storageServiceProvider, dateUtilsProvider, diskCacheServiceProvider);
  }

  public static DynamicLinkUtils newInstance(
      StorageService storageService, DateUtils dateUtils, DiskCacheService diskCacheService) {
    return new DynamicLinkUtils(storageService, dateUtils, diskCacheService);
  }
}
