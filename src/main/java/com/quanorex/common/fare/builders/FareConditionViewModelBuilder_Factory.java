/*
 * Supplies FareConditionViewModelBuilder instances, which take no dependencies, through a single
 * shared factory object.
 */
package com.quanorex.common.fare.builders;

import dagger.internal.Factory;

public final class FareConditionViewModelBuilder_Factory implements Factory<FareConditionViewModelBuilder> {
  @Override
  public FareConditionViewModelBuilder get() {
    // Returns a new builder on every call; only the factory itself is shared.
    return newInstance();
  }

  public static FareConditionViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FareConditionViewModelBuilder newInstance() {
    return new FareConditionViewModelBuilder();
  }

  /**
   * Holder idiom: the shared factory is created on the first call to create, and class
   * initialisation makes this thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final FareConditionViewModelBuilder_Factory INSTANCE = new FareConditionViewModelBuilder_Factory();
  }
}
