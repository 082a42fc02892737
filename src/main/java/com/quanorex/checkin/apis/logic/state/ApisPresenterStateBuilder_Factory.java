/*
 * Supplies ApisPresenterStateBuilder objects to Dagger: get asks the stored provider for a
 * PassengerApisBuilder and hands it to newInstance, which calls the constructor, while create and
 * newInstance work without an existing factory.
 */
package com.quanorex.checkin.apis.logic.state;

import com.quanorex.checkin.apis.logic.models.builders.PassengerApisBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApisPresenterStateBuilder_Factory implements Factory<ApisPresenterStateBuilder> {
  private final Provider<PassengerApisBuilder> passengerApisBuilderProvider;

  public ApisPresenterStateBuilder_Factory(
      Provider<PassengerApisBuilder> passengerApisBuilderProvider) {
    this.passengerApisBuilderProvider = passengerApisBuilderProvider;
  }

  @Override
  public ApisPresenterStateBuilder get() {
    // The provider is asked on every call, so each new state builder gets whatever
    // PassengerApisBuilder instance that provider returns at that moment.
    return newInstance(passengerApisBuilderProvider.get());
  }

  public static ApisPresenterStateBuilder_Factory create(
      Provider<PassengerApisBuilder> passengerApisBuilderProvider) {
    return new ApisPresenterStateBuilder_Factory(passengerApisBuilderProvider);
  }

  public static ApisPresenterStateBuilder newInstance(PassengerApisBuilder passengerApisBuilder) {
    return new ApisPresenterStateBuilder(passengerApisBuilder);
  }
}
