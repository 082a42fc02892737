/*
 * Creates BookingSearchPresenterStateBuilder objects for Dagger. create stores three providers.
 * Each get call reads a CacheService, a StorageService and a FileUtils from them and passes the
 * three to newInstance, which calls the constructor. newInstance can also be called directly with
 * ready objects, skipping the providers.
 */
package com.quanorex.booking.search.logic.state;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.utils.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingSearchPresenterStateBuilder_Factory
    implements
        Factory<BookingSearchPresenterStateBuilder> {
  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * Private, so create is the only way to get a factory. The providers are stored but not called,
   * so no dependency is resolved until get runs.
   */
  private BookingSearchPresenterStateBuilder_Factory(
      Provider<CacheService> cacheServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.cacheServiceProvider = cacheServiceProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public BookingSearchPresenterStateBuilder get() {
    // The providers are read in constructor-argument order on every call. Whether the same objects
    // come back each time depends on how the graph scopes them, not on this factory.
    return newInstance(
        cacheServiceProvider.get(), storageServiceProvider.get(), fileUtilsProvider.get());
  }

  public static BookingSearchPresenterStateBuilder_Factory create(
      Provider<CacheService> cacheServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new BookingSearchPresenterStateBuilder_Factory(
        cacheServiceProvider, storageServiceProvider, fileUtilsProvider);
  }

  public static BookingSearchPresenterStateBuilder newInstance(
      CacheService cacheService, StorageService storageService, FileUtils fileUtils) {
    return new BookingSearchPresenterStateBuilder(cacheService, storageService, fileUtils);
  }
}
