/*
 * Supplies EnrollmentPresenterStateBuilder objects, which need no dependencies. create returns one
 * shared factory held in a holder class that is loaded lazily, while get builds a new builder on
 * every call.
 */
package com.quanorex.user.register.logic;

import dagger.internal.Factory;

public final class EnrollmentPresenterStateBuilder_Factory implements Factory<EnrollmentPresenterStateBuilder> {
  @Override
  public EnrollmentPresenterStateBuilder get() {
    return newInstance();
  }

  public static EnrollmentPresenterStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnrollmentPresenterStateBuilder newInstance() {
    return new EnrollmentPresenterStateBuilder();
  }

  private static final class InstanceHolder {
    static final EnrollmentPresenterStateBuilder_Factory INSTANCE = new EnrollmentPresenterStateBuilder_Factory();
  }
}
