/*
 * Dagger factory that builds a new mapper on each get call; the factory itself is one shared
 * instance, created lazily by the holder class on first create.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class CabinTypeColorMapper_Factory implements Factory<CabinTypeColorMapper> {
  @Override
  public CabinTypeColorMapper get() {
    return newInstance();
  }

  public static CabinTypeColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CabinTypeColorMapper newInstance() {
    return new CabinTypeColorMapper();
  }

  private static final class InstanceHolder {
    static final CabinTypeColorMapper_Factory INSTANCE = new CabinTypeColorMapper_Factory();
  }
}
