/*
 * Produces RouteValidator objects, which need no dependencies. The holder class creates one shared
 * factory when create is first used, while each get() still builds a new validator.
 */
package com.quanorex.flightStatus.route.logic;

import dagger.internal.Factory;

public final class RouteValidator_Factory implements Factory<RouteValidator> {
  @Override
  public RouteValidator get() {
    return newInstance();
  }

  public static RouteValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteValidator newInstance() {
    return new RouteValidator();
  }

  private static final class InstanceHolder {
    private static final RouteValidator_Factory INSTANCE = new RouteValidator_Factory();
  }
}
