/*
 * Hands out IBAnalyticsManagerHelper objects that need no dependencies. The factory is a single
 * instance held in a nested holder class and created on first use, while each get call still
 * builds a new helper.
 */
package com.quanorex.core.analytics;

import dagger.internal.Factory;

public final class IBAnalyticsManagerHelper_Factory implements Factory<IBAnalyticsManagerHelper> {
  @Override
  public IBAnalyticsManagerHelper get() {
    return newInstance();
  }

  public static IBAnalyticsManagerHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IBAnalyticsManagerHelper newInstance() {
    return new IBAnalyticsManagerHelper();
  }

  private static final class InstanceHolder {
    private static final IBAnalyticsManagerHelper_Factory INSTANCE = new IBAnalyticsManagerHelper_Factory();
  }
}
