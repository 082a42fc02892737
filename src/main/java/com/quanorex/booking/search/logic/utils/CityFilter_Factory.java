/*
 * Supplies CityFilter instances, which need no dependencies. create always returns one shared
 * factory, while get still builds a new CityFilter on each call.
 */
package com.quanorex.booking.search.logic.utils;

import dagger.internal.Factory;

public final class CityFilter_Factory implements Factory<CityFilter> {
  @Override
  public CityFilter get() {
    return newInstance();
  }

  public static CityFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityFilter newInstance() {
    return new CityFilter();
  }

  /**
   * The holder defers building the shared factory until create first runs, and class
   * initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    static final CityFilter_Factory INSTANCE = new CityFilter_Factory();
  }
}
