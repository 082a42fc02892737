/*
 * Supplies RegisterPresenterStateBuilder objects, which take no dependencies. create returns one
 * shared factory held in a nested class that is loaded on first use, while each get() builds a new
 * builder.
 */
package com.quanorex.user.register.logic;

import dagger.internal.Factory;

public final class RegisterPresenterStateBuilder_Factory implements Factory<RegisterPresenterStateBuilder> {
  @Override
  public RegisterPresenterStateBuilder get() {
    return newInstance();
  }

  public static RegisterPresenterStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterPresenterStateBuilder newInstance() {
    return new RegisterPresenterStateBuilder();
  }

  private static final class InstanceHolder {
    private static final RegisterPresenterStateBuilder_Factory INSTANCE = new RegisterPresenterStateBuilder_Factory();
  }
}
