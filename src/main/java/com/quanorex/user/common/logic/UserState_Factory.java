/*
 * Supplies UserState objects through the Factory interface; create() always returns one shared
 * factory, while get() and newInstance() build a new UserState on each call.
 */
package com.quanorex.user.common.logic;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class UserState_Factory implements Factory<UserState> {
  @Override
  public UserState get() {
    return newInstance();
  }

  public static UserState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserState newInstance() {
    return new UserState();
  }

  private static final class InstanceHolder {
    static final UserState_Factory INSTANCE = new UserState_Factory();
  }
}
