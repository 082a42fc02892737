/*
 * Dagger factory that builds a CommonsDao from seven injected dependencies. These cover common,
 * location, programme and general API services, a callback splitter and file utilities. create
 * keeps one provider per dependency. get resolves each provider once per call and passes the
 * values to newInstance, which calls the CommonsDao constructor with the same arguments in the
 * same order. This class holds no other state. Each get produces a new CommonsDao unless the
 * binding around this factory is scoped.
 */
package com.quanorex.core.daos;

import com.quanorex.core.net.services.APIService;
import com.quanorex.core.net.services.CommonsService;
import com.quanorex.core.services.agl.programmes.ProgrammesV1Service;
import com.quanorex.core.services.loc.LocationService;
import com.quanorex.core.services.loc.LocationServicesCont;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.core.utils.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonsDao_Factory implements Factory<CommonsDao> {
  /**
   * Each provider field is final and set once in the constructor, so the factory's inputs never
   * change after create.
   */
  private final Provider<CommonsService> commonsServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<LocationServicesCont> locationServicesContProvider;

  private final Provider<ProgrammesV1Service> programmesV1ServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order as
   * the fields.
   */
  private CommonsDao_Factory(
      Provider<CommonsService> commonsServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocationServicesCont> locationServicesContProvider,
      Provider<ProgrammesV1Service> programmesV1ServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.commonsServiceProvider = commonsServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.locationServicesContProvider = locationServicesContProvider;
    this.programmesV1ServiceProvider = programmesV1ServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public CommonsDao get() {
    // The providers are called left to right in constructor order. If one of them throws, no
    // CommonsDao is built and the exception reaches the caller of get.
    return newInstance(commonsServiceProvider.get(), locationServiceProvider.get(), locationServicesContProvider.get(), programmesV1ServiceProvider.get(), apiServiceProvider.get(), callbackSplitterProvider.get(), fileUtilsProvider.get());
  }

  public static CommonsDao_Factory create(
      Provider<CommonsService> commonsServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocationServicesCont> locationServicesContProvider,
      Provider<ProgrammesV1Service> programmesV1ServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new CommonsDao_Factory(commonsServiceProvider, locationServiceProvider, locationServicesContProvider, programmesV1ServiceProvider, apiServiceProvider, callbackSplitterProvider, fileUtilsProvider);
  }

  /**
   * Builds a CommonsDao directly from resolved values. Its parameter order must match the
   * CommonsDao constructor, because arguments are passed by position.
   */
  public static CommonsDao newInstance(
      CommonsService commonsService,
      LocationService locationService,
      LocationServicesCont locationServicesCont,
      ProgrammesV1Service programmesV1Service,
      APIService apiService,
      CallbackSplitter callbackSplitter,
      FileUtils fileUtils) {
    return new CommonsDao(commonsService, locationService, locationServicesCont, programmesV1Service, apiService, callbackSplitter, fileUtils);
  }
}
