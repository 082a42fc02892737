/*
 * Creates UpgradingMapper instances, which take no dependencies. create always returns the same
 * factory object, yet each get or newInstance call constructs a new mapper.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.mapper;

import dagger.internal.Factory;

public final class UpgradingMapper_Factory implements Factory<UpgradingMapper> {
  @Override
  public UpgradingMapper get() {
    return newInstance();
  }

  public static UpgradingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpgradingMapper newInstance() {
    return new UpgradingMapper();
  }

  private static final class InstanceHolder {
    static final UpgradingMapper_Factory INSTANCE = new UpgradingMapper_Factory();
  }
}
