/*
 * Supplies PlainsBondsViewModelBuilder objects for Dagger. The builder needs no dependencies, so
 * the factory holds no state and create hands out one shared factory.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel;

import dagger.internal.Factory;

public final class PlainsBondsViewModelBuilder_Factory implements Factory<PlainsBondsViewModelBuilder> {
  @Override
  public PlainsBondsViewModelBuilder get() {
    return newInstance();
  }

  public static PlainsBondsViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlainsBondsViewModelBuilder newInstance() {
    return new PlainsBondsViewModelBuilder();
  }

  /**
   * The JVM initializes this holder, and so creates INSTANCE, on its first access from create.
   */
  private static final class InstanceHolder {
    static final PlainsBondsViewModelBuilder_Factory INSTANCE = new PlainsBondsViewModelBuilder_Factory();
  }
}
