/*
 * Dagger factory in which create returns one shared factory, while get and newInstance each build
 * a new CheckinPassengerViewModelBuilder on every call.
 */
package com.quanorex.checkin.results.logic;

import dagger.internal.Factory;

public final class CheckinPassengerViewModelBuilder_Factory implements Factory<CheckinPassengerViewModelBuilder> {
  @Override
  public CheckinPassengerViewModelBuilder get() {
    return newInstance();
  }

  public static CheckinPassengerViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckinPassengerViewModelBuilder newInstance() {
    return new CheckinPassengerViewModelBuilder();
  }

  /**
   * INSTANCE is built lazily when create first touches this class, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final CheckinPassengerViewModelBuilder_Factory INSTANCE = new CheckinPassengerViewModelBuilder_Factory();
  }
}
