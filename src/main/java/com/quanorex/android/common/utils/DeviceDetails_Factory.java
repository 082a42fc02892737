/*
 * Supplies new DeviceDetails objects through Dagger; since construction needs no inputs, create
 * always returns one shared factory.
 */
package com.quanorex.android.common.utils;

import dagger.internal.Factory;

public final class DeviceDetails_Factory implements Factory<DeviceDetails> {
  @Override
  public DeviceDetails get() {
    return newInstance();
  }

  public static DeviceDetails_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceDetails newInstance() {
    return new DeviceDetails();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final DeviceDetails_Factory INSTANCE = new DeviceDetails_Factory();
  }
}
