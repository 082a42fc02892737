/*
 * Dagger Factory for InfantPassengerApiViewModelBuilder, which takes no dependencies. create
 * returns one shared factory held in a nested holder class, which is loaded on first use. get and
 * newInstance build a new builder on every call.
 */
package com.quanorex.checkin.ui.viewModels.api.builder;

import dagger.internal.Factory;

public final class InfantPassengerApiViewModelBuilder_Factory implements Factory<InfantPassengerApiViewModelBuilder> {
  @Override
  public InfantPassengerApiViewModelBuilder get() {
    return newInstance();
  }

  public static InfantPassengerApiViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfantPassengerApiViewModelBuilder newInstance() {
    return new InfantPassengerApiViewModelBuilder();
  }

  private static final class InstanceHolder {
    static final InfantPassengerApiViewModelBuilder_Factory INSTANCE = new InfantPassengerApiViewModelBuilder_Factory();
  }
}
