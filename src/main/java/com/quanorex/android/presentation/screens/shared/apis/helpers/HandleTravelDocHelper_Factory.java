/*
 * Creates HandleTravelDocHelper objects, which take no dependencies. create hands out one shared
 * factory from a lazily loaded holder class, while get still builds a new helper on each call.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers;

import dagger.internal.Factory;

public final class HandleTravelDocHelper_Factory implements Factory<HandleTravelDocHelper> {
  @Override
  public HandleTravelDocHelper get() {
    return newInstance();
  }

  public static HandleTravelDocHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandleTravelDocHelper newInstance() {
    return new HandleTravelDocHelper();
  }

  private static final class InstanceHolder {
    static final HandleTravelDocHelper_Factory INSTANCE = new HandleTravelDocHelper_Factory();
  }
}
