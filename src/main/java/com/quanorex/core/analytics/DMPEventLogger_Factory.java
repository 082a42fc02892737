/*
 * Supplies DMPEventLogger objects through one shared factory instance, and every get call
 * constructs a new logger because the factory itself keeps no cache.
 */
package com.quanorex.core.analytics;

import dagger.internal.Factory;

public final class DMPEventLogger_Factory implements Factory<DMPEventLogger> {
  @Override
  public DMPEventLogger get() {
    return newInstance();
  }

  public static DMPEventLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DMPEventLogger newInstance() {
    return new DMPEventLogger();
  }

  private static final class InstanceHolder {
    private static final DMPEventLogger_Factory INSTANCE = new DMPEventLogger_Factory();
  }
}
