/*
 * Dagger factory for RetrieveOrderHelper: create hands out one shared factory instance, and get
 * builds a new helper on each call.
 */
package com.quanorex.airShuttle.common.logic.utils;

import dagger.internal.Factory;

public final class RetrieveOrderHelper_Factory implements Factory<RetrieveOrderHelper> {
  @Override
  public RetrieveOrderHelper get() {
    return newInstance();
  }

  public static RetrieveOrderHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrieveOrderHelper newInstance() {
    return new RetrieveOrderHelper();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final RetrieveOrderHelper_Factory INSTANCE = new RetrieveOrderHelper_Factory();
  }
}
