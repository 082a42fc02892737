/*
 * Factory for IberiaPassTimer, which takes no dependencies. create always returns one shared
 * factory, while every get calls the no-argument constructor, giving a new timer each time.
 */
package com.quanorex.android.presentation.utils;

import dagger.internal.Factory;

public final class IberiaPassTimer_Factory implements Factory<IberiaPassTimer> {
  @Override
  public IberiaPassTimer get() {
    return newInstance();
  }

  public static IberiaPassTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IberiaPassTimer newInstance() {
    return new IberiaPassTimer();
  }

  private static final class InstanceHolder {
    static final IberiaPassTimer_Factory INSTANCE = new IberiaPassTimer_Factory();
  }
}
