/*
 * Builds FlightStatusDao objects for Dagger from five collaborators: a callback splitter, two
 * flight status services, a location service and localization helpers. create() only stores the
 * providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them to newInstance(). newInstance() can also be called directly with
 * ready-made values, which bypasses the providers entirely.
 */
package com.quanorex.flightStatus.common.net;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.services.loc.LocationService;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.flightStatus.common.net.service.FlightStatusService;
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightStatusDao_Factory implements Factory<FlightStatusDao> {
  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<FlightStatusService> flightStatusServiceProvider;

  private final Provider<FlightStatusV1Service> flightStatusV1ServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so create() is the only way to obtain this factory, and it always takes all five
   * providers.
   */
  private FlightStatusDao_Factory(
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<FlightStatusService> flightStatusServiceProvider,
      Provider<FlightStatusV1Service> flightStatusV1ServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.flightStatusServiceProvider = flightStatusServiceProvider;
    this.flightStatusV1ServiceProvider = flightStatusV1ServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Every call asks each provider again, so whether two DAOs share a service depends on how each
   * provider is scoped, not on this factory; an exception thrown by any provider propagates and no
   * DAO is built.
   */
  @Override
  public FlightStatusDao get() {
    return newInstance(
        callbackSplitterProvider.get(),
        flightStatusServiceProvider.get(),
        flightStatusV1ServiceProvider.get(),
        locationServiceProvider.get(),
        localizationUtilsProvider.get());
  }

  public static FlightStatusDao_Factory create(
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<FlightStatusService> flightStatusServiceProvider,
      Provider<FlightStatusV1Service> flightStatusV1ServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FlightStatusDao_Factory(
        callbackSplitterProvider,
        flightStatusServiceProvider,
        flightStatusV1ServiceProvider,
        locationServiceProvider,
        localizationUtilsProvider);
  }

  /**
   * Parameter order mirrors get() and the FlightStatusDao constructor, so adding a dependency
   * means changing the field, the constructor, create(), get() and this method together.
   */
  public static FlightStatusDao newInstance(
      CallbackSplitter callbackSplitter,
      FlightStatusService flightStatusService,
      FlightStatusV1Service flightStatusV1Service,
      LocationService locationService,
      LocalizationUtils localizationUtils) {
    return new FlightStatusDao(
        callbackSplitter,
        flightStatusService,
        flightStatusV1Service,
        locationService,
        localizationUtils);
  }
}
