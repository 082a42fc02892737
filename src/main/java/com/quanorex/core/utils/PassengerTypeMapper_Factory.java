/*
 * Supplies Dagger with PassengerTypeMapper objects, each built by its no-argument constructor.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class PassengerTypeMapper_Factory implements Factory<PassengerTypeMapper> {
  @Override
  public PassengerTypeMapper get() {
    return newInstance();
  }

  public static PassengerTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassengerTypeMapper newInstance() {
    return new PassengerTypeMapper();
  }

  /**
   * The holder class is loaded on the first create call, so the one shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final PassengerTypeMapper_Factory INSTANCE = new PassengerTypeMapper_Factory();
  }
}
