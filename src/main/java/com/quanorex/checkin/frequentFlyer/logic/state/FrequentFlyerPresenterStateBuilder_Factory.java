/*
 * Supplies FrequentFlyerPresenterStateBuilder objects to Dagger. The builder has no dependencies,
 * so one shared factory object serves every request, while each get call still builds a new
 * builder through newInstance.
 */
package com.quanorex.checkin.frequentFlyer.logic.state;

import dagger.internal.Factory;

public final class FrequentFlyerPresenterStateBuilder_Factory implements Factory<FrequentFlyerPresenterStateBuilder> {
  @Override
  public FrequentFlyerPresenterStateBuilder get() {
    return newInstance();
  }

  public static FrequentFlyerPresenterStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrequentFlyerPresenterStateBuilder newInstance() {
    return new FrequentFlyerPresenterStateBuilder();
  }

  /**
   * Holder class defers building the shared factory until create first reads INSTANCE, and JVM
   * class initialization runs that step once.
   */
  private static final class InstanceHolder {
    static final FrequentFlyerPresenterStateBuilder_Factory INSTANCE = new FrequentFlyerPresenterStateBuilder_Factory();
  }
}
