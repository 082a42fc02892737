/*
 * Supplies FareConditionViewModelBuilder instances, which take no dependencies. create() always
 * returns the one factory held in InstanceHolder, which the JVM initializes on first access, while
 * get() and newInstance() build a new builder on each call.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders;

import dagger.internal.Factory;

public final class FareConditionViewModelBuilder_Factory implements Factory<FareConditionViewModelBuilder> {
  @Override
  public FareConditionViewModelBuilder get() {
    return newInstance();
  }

  public static FareConditionViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FareConditionViewModelBuilder newInstance() {
    return new FareConditionViewModelBuilder();
  }

  private static final class InstanceHolder {
    private static final FareConditionViewModelBuilder_Factory INSTANCE = new FareConditionViewModelBuilder_Factory();
  }
}
