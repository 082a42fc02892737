/*
 * Hands out PassengerNavigationViewModelBuilder instances through Dagger's Factory interface.
 * get() asks the provider for a PassengerTypeMapper on each call and constructs a new builder,
 * while create() only stores the provider.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.core.utils.PassengerTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerNavigationViewModelBuilder_Factory implements Factory<PassengerNavigationViewModelBuilder> {
  private final Provider<PassengerTypeMapper> passengerTypeMapperProvider;

  public PassengerNavigationViewModelBuilder_Factory(
      Provider<PassengerTypeMapper> passengerTypeMapperProvider) {
    this.passengerTypeMapperProvider = passengerTypeMapperProvider;
  }

  @Override
  public PassengerNavigationViewModelBuilder get() {
    return newInstance(passengerTypeMapperProvider.get());
  }

  public static PassengerNavigationViewModelBuilder_Factory create(
      Provider<PassengerTypeMapper> passengerTypeMapperProvider) {
    return new PassengerNavigationViewModelBuilder_Factory(passengerTypeMapperProvider);
  }

  /**
   * Builds directly from a mapper already in hand, without going through the provider.
   */
  public static PassengerNavigationViewModelBuilder newInstance(
      PassengerTypeMapper passengerTypeMapper) {
    return new PassengerNavigationViewModelBuilder(passengerTypeMapper);
  }
}
