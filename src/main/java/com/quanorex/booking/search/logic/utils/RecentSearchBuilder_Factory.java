/*
 * Supplies RecentSearchBuilder instances, whose constructor takes no arguments. create returns a
 * single shared factory, and get builds a new builder on every call.
 */
package com.quanorex.booking.search.logic.utils;

import dagger.internal.Factory;

public final class RecentSearchBuilder_Factory implements Factory<RecentSearchBuilder> {
  @Override
  public RecentSearchBuilder get() {
    return newInstance();
  }

  public static RecentSearchBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentSearchBuilder newInstance() {
    return new RecentSearchBuilder();
  }

  /**
   * INSTANCE is built when this nested class first loads, which happens on the first create call.
   */
  private static final class InstanceHolder {
    static final RecentSearchBuilder_Factory INSTANCE = new RecentSearchBuilder_Factory();
  }
}
