/*
 * Builds GoogleGeoLocationRepository objects for Dagger from a single GeoLocationService
 * dependency. create keeps the provider, get resolves it at call time, and newInstance runs the
 * constructor.
 */
package com.quanorex.android.data.repository;

import com.quanorex.android.common.common.geolocation.GeoLocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleGeoLocationRepository_Factory implements Factory<GoogleGeoLocationRepository> {
  private final Provider<GeoLocationService> geoLocationServiceProvider;

  private GoogleGeoLocationRepository_Factory(
      Provider<GeoLocationService> geoLocationServiceProvider) {
    this.geoLocationServiceProvider = geoLocationServiceProvider;
  }

  /**
   * Returns a new repository on each call; if the provider throws, no repository is built.
   */
  @Override
  public GoogleGeoLocationRepository get() {
    return newInstance(geoLocationServiceProvider.get());
  }

  public static GoogleGeoLocationRepository_Factory create(
      Provider<GeoLocationService> geoLocationServiceProvider) {
    return new GoogleGeoLocationRepository_Factory(geoLocationServiceProvider);
  }

  public static GoogleGeoLocationRepository newInstance(GeoLocationService geoLocationService) {
    return new GoogleGeoLocationRepository(geoLocationService);
  }
}
