/*
 * Builds TravelDocumentRepositoryImpl objects for Dagger from four providers: a user remote data
 * source, a travel documents data source, a cache data source and a location remote data source.
 * create stores the providers without reading them. Each get call then asks every provider for a
 * value and hands the four values to newInstance, which runs the repository constructor. The
 * factory keeps no other state, so get can be called any number of times.
 */
package com.quanorex.android.user_data.repository.traveldocument;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.data.datasource.location.LocationRemoteDataSource;
import com.quanorex.android.user_data.datasource.traveldocuments.TravelDocumentsDataSourceImpl;
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TravelDocumentRepositoryImpl_Factory
    implements Factory<TravelDocumentRepositoryImpl> {
  /**
   * The four provider fields are fixed at construction and read on every get; their order matches
   * the constructor's parameter order.
   */
  private final Provider<UserRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TravelDocumentsDataSourceImpl> travelDocumentDataSourceProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<LocationRemoteDataSource> locationDataSourceProvider;

  private TravelDocumentRepositoryImpl_Factory(
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<TravelDocumentsDataSourceImpl> travelDocumentDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<LocationRemoteDataSource> locationDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.travelDocumentDataSourceProvider = travelDocumentDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.locationDataSourceProvider = locationDataSourceProvider;
  }

  @Override
  public TravelDocumentRepositoryImpl get() {
    // Each call builds a new repository and asks the providers in field order. Whether the values
    // are new or shared is decided by each provider, not here.
    return newInstance(
        remoteDataSourceProvider.get(),
        travelDocumentDataSourceProvider.get(),
        cacheDataSourceProvider.get(),
        locationDataSourceProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; it reads no
   * provider yet.
   */
  public static TravelDocumentRepositoryImpl_Factory create(
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<TravelDocumentsDataSourceImpl> travelDocumentDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<LocationRemoteDataSource> locationDataSourceProvider) {
    return new TravelDocumentRepositoryImpl_Factory(
        remoteDataSourceProvider,
        travelDocumentDataSourceProvider,
        cacheDataSourceProvider,
        locationDataSourceProvider);
  }

  /**
   * Builds the repository from values the caller already holds, without going through the
   * providers.
   */
  public static TravelDocumentRepositoryImpl newInstance(
      UserRemoteDataSource remoteDataSource,
      TravelDocumentsDataSourceImpl travelDocumentDataSource,
      CacheDataSource cacheDataSource,
      LocationRemoteDataSource locationDataSource) {
    return new TravelDocumentRepositoryImpl(
        remoteDataSource, travelDocumentDataSource, cacheDataSource, locationDataSource);
  }
}
