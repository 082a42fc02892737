/*
 * Supplies PlainsViewModelBuilder objects for Dagger. With no dependencies, one stateless factory
 * is shared through create, while get still builds a new builder on each call.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel;

import dagger.internal.Factory;

public final class PlainsViewModelBuilder_Factory implements Factory<PlainsViewModelBuilder> {
  @Override
  public PlainsViewModelBuilder get() {
    return newInstance();
  }

  public static PlainsViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlainsViewModelBuilder newInstance() {
    return new PlainsViewModelBuilder();
  }

  /**
   * INSTANCE is built lazily, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    static final PlainsViewModelBuilder_Factory INSTANCE = new PlainsViewModelBuilder_Factory();
  }
}
